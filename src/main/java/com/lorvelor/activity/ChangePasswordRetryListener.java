/*
 * Dialog button handler for change-password failures; any button it is attached to resends the
 * request through changePassword, whichever button was pressed.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

/**
 * Retry action for change password errors; it calls changePassword.
 */
class ChangePasswordRetryListener implements DialogInterface.OnClickListener{

    final ChangePasswordErrorListener parent;

    ChangePasswordRetryListener(ChangePasswordErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.changePassword();
    }
}
