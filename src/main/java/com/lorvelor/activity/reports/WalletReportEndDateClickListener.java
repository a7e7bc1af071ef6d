/*
 * Click listener that asks WalletReportActivity to show its date picker with the type string
 * "enddate".
 */
package com.lorvelor.activity.reports;

import android.view.View;

class WalletReportEndDateClickListener implements View.OnClickListener {
    final WalletReportActivity activity;

    WalletReportEndDateClickListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker("enddate");
    }
}
