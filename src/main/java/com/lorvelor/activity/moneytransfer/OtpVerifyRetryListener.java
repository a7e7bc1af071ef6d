/*
 * Dialog button handler that resubmits the OTP currently typed in DMROtpActivity's field; it does
 * not check which button was pressed.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class OtpVerifyRetryListener implements DialogInterface.OnClickListener {
    final OtpVerifyErrorListener parent;

    OtpVerifyRetryListener(OtpVerifyErrorListener error_listener)
    {
        this.parent = error_listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.parent.activity.submitOtp(this.parent.activity.otpEditText.getText().toString());
    }
}
