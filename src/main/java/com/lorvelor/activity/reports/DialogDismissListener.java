/*
 * Closes the given complaint dialog when its close icon is tapped. The activity reference is
 * stored but not used in onClick.
 */
package com.lorvelor.activity.reports;

import android.support.v7.app.AlertDialog;
import android.view.View;

 class DialogDismissListener implements View.OnClickListener {
    final AlertDialog dialog;
    final LastTransActivity activity;

    DialogDismissListener(LastTransActivity lastTransActivity,AlertDialog alertDialog) {
        this.activity = lastTransActivity;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
