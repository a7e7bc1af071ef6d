/*
 * Click listener that asks WalletReportActivity to show its date picker with "startdate", the type
 * for which WalletReportDateSetListener fills the start date field.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class WalletReportStartDateClickListener implements View.OnClickListener {
    final WalletReportActivity activity;

    WalletReportStartDateClickListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker("startdate");
    }
}
