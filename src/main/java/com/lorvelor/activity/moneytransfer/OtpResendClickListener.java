package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class OtpResendClickListener implements DialogInterface.OnClickListener {
    final OtpResendErrorListener parent;

    OtpResendClickListener(OtpResendErrorListener error_listener)
    {
        this.parent = error_listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.parent.activity.submitOtp(this.parent.activity.otpEditText.getText().toString());
    }
}
