/*
 * Closes the admin-contact dialog when its OK button is pressed. It uses no state from the
 * fragment.
 */
package com.lorvelor.dashboard;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final DashboardFragment owner;

    DismissDialogListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
