package com.lorvelor.activity;

import android.content.DialogInterface;

/**
 * Retry action for OTP request errors; it requests a new OTP.
 */
class OtpRetryListener implements DialogInterface.OnClickListener{

    final OtpErrorListener parent;

    OtpRetryListener(OtpErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.requestOtp();
    }
}
