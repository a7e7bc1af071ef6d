package com.lorvelor.distributor;

import android.content.DialogInterface;
import android.content.Intent;

import com.lorvelor.activity.LoginActivity;

/**
 * Confirms the dashboard's dialog: logout clears the login PIN and opens the login screen; exit
 * just closes the dashboard.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final DistributorDashboard owner;
    final String message;

    DialogOkListener(DistributorDashboard owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (message.equals("Do you want to logout?")) {
            owner.userSession.setLoginPin("");
            Intent intent = new Intent(owner, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.startActivity(intent);
        }
        owner.finish();
    }
}
