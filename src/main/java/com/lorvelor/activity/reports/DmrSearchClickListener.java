/*
 * On a tap on the DMR screen's search area, toggles the keyboard and loads the
 * transactions for the entered dates and number.
 */
package com.lorvelor.activity.reports;

import android.view.View;

class DmrSearchClickListener implements View.OnClickListener {
    final DMRTransactionActivity activity;

    DmrSearchClickListener(DMRTransactionActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.toggleKeyboard();
        this.activity.loadTransactions();
    }
}
