package com.lorvelor.distributor;

import android.content.DialogInterface;

/**
 * Closes the dashboard's confirm dialog without doing anything else.
 */
class DialogCancelListener implements DialogInterface.OnClickListener {
    final DistributorDashboard owner;

    DialogCancelListener(DistributorDashboard owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
