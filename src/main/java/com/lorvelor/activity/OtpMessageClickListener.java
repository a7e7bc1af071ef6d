/*
 * Dialog click handler that asks the OTP activity, reached through its owning error listener, to
 * resend the beneficiary OTP.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class OtpMessageClickListener implements DialogInterface.OnClickListener {

    final OtpMessageErrorListener owner;

    OtpMessageClickListener(OtpMessageErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.otpActivity.resendBeneficiaryOtp();
    }
}
