/*
 * Dialog click handler that asks the OTP activity, reached through its owning error listener, to
 * request the registration OTP again.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class OtpRetryClickListener implements DialogInterface.OnClickListener {

    final OtpRetryErrorListener owner;

    OtpRetryClickListener(OtpRetryErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.otpActivity.requestRegistrationOtp();
    }
}
