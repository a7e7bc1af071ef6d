/*
 * Opens the DMR transaction screen's date picker for the end date when the view is tapped.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class DmrEndDateClickListener implements View.OnClickListener {
    final DMRTransactionActivity activity;

    DmrEndDateClickListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showDatePicker("enddate");
    }
}
