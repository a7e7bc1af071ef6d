/*
 * Closes the alert dialog handed to the constructor when a view is clicked. The click changes
 * nothing else on the beneficiary list activity.
 */
package com.lorvelor.activity.moneytransfer;

import android.support.v7.app.AlertDialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
        final BeneficiaryListActivity activity;
        final AlertDialog dialog;

        CancelDialogListener(BeneficiaryListActivity activity,AlertDialog dial) {
                this.activity=activity;
                this.dialog=dial;
        }

        @Override
    public void onClick(View view) {
            dialog.dismiss();
    }
}
