/*
 * On a tap on the search area, toggles the keyboard and puts a prompt hint into any
 * empty date field, which stays empty. searchByAgent runs only when the end date field is not empty.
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
        this.report.toggleKeyboard();
        // An empty start date does not block the search; it only gets the prompt hint.
        if (this.report.startDateField.getText().toString().equals("")) {
            this.report.startDateField.setHint("Select start date");
        }
        if (this.report.endDateField.getText().toString().equals("")) {
            this.report.endDateField.setHint("Select end date");
        } else {
            this.report.searchByAgent();
        }
    }
}
