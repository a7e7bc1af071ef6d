/*
 * Retry button handler for the OTP error dialog: pressing it asks the DMROtpActivity to resend the
 * OTP.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class OtpRetryListener implements DialogInterface.OnClickListener
    {
        final OtpErrorListener parent;

        OtpRetryListener(OtpErrorListener error_listener)
        {
            this.parent = error_listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            this.parent.activity.resendOtp();
        }
    }
