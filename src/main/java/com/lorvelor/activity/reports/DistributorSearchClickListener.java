/*
 * On a tap on the search area, calls initToolbar on the report and puts a prompt text into any
 * empty date field. searchByAgent runs only when the end date field was not empty.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class DistributorSearchClickListener implements View.OnClickListener {
    final DistributorRechargeReport report;

    DistributorSearchClickListener(DistributorRechargeReport report) {
        this.report = report;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.report.initToolbar();
        // An empty start date does not block the search; it only gets the prompt text.
        if (this.report.startDateField.getText().toString().equals("")) {
            this.report.startDateField.setText("Select start date");
        }
        if (this.report.endDateField.getText().toString().equals("")) {
            this.report.endDateField.setText("Select end date");
        } else {
            this.report.searchByAgent();
        }
    }
}
