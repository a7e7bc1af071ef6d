/*
 * On tap, asks the distributor recharge report to open its date picker with the "enddate" type so
 * the picked date goes to the end field.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class DistributorEndDateClickListener implements View.OnClickListener {
    final DistributorRechargeReport report;

    DistributorEndDateClickListener(DistributorRechargeReport report) {
        this.report = report;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.report.showDatePicker("enddate");
    }
}
