package com.lorvelor.activity.moneytransfer;

import android.support.v7.app.aa;
import android.view.View;

/**
 * Closes the given dialog; behaves the same as CancelDialogListener.
 */
class CloseDialogListener implements View.OnClickListener {
    final BeneficiaryListActivity activity;
    final aa dialog;

    CloseDialogListener(BeneficiaryListActivity activity,aa dial){
        this.activity=activity;
        this.dialog=dial;
    }

    @Override
    public void onClick(View view) {
            dialog.dismiss();
    }
}
