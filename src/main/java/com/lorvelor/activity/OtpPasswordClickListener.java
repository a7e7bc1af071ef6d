/*
 * Dialog click handler that asks the OTP activity, reached through its owning error listener, to
 * resend the forgot-password OTP.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class OtpPasswordClickListener implements DialogInterface.OnClickListener {

    final OtpPasswordErrorListener owner;

    OtpPasswordClickListener(OtpPasswordErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.otpActivity.resendForgotPasswordOtp();
    }
}
