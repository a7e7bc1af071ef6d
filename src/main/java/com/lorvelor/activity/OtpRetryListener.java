package com.lorvelor.activity;

import android.content.DialogInterface;

/**
 * Retry action for OTP request errors; it calls changePassword.
 */
class OtpRetryListener implements DialogInterface.OnClickListener{

    final OtpErrorListener parent;

    OtpRetryListener(OtpErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.changePassword();
    }
}
