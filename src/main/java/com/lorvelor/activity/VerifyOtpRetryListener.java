/*
 * Retry button of the OTP verification dialogs; it reads otpField at click time, so an edited code
 * is the one that gets resent.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class VerifyOtpRetryListener implements DialogInterface.OnClickListener{

    final VerifyOtpErrorListener parent;

    VerifyOtpRetryListener(VerifyOtpErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.verifyOtp(parent.activity.otpField.getText().toString());
    }
}
