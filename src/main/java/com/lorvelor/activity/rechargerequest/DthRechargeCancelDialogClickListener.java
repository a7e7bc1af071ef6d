/*
 * Closes the alert dialog passed in when the clicked view fires; the activity reference is stored
 * but onClick uses only the dialog field.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DthRechargeCancelDialogClickListener implements View.OnClickListener {


    final DthRechargeActivity activity;
    final AlertDialog dialog;

    DthRechargeCancelDialogClickListener(DthRechargeActivity activity,AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
    }
}
