/*
 * On tap, asks the distributor recharge report to open its date picker with the "startdate" type so
 * the picked date goes to the start field.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class DistributorStartDateClickListener implements View.OnClickListener {
    final DistributorRechargeReport report;

    DistributorStartDateClickListener(DistributorRechargeReport report) {
        this.report = report;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.report.showDatePicker("startdate");
    }
}
