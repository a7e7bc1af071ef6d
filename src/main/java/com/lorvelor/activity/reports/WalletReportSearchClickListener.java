/*
 * Search button handler. It toggles the soft keyboard through the activity first and then requests
 * the report.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class WalletReportSearchClickListener implements View.OnClickListener {
    final WalletReportActivity activity;

    WalletReportSearchClickListener(WalletReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleKeyboard();
        activity.fetchReport();
    }
}
