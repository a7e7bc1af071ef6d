/*
 * Dialog click handler for retry dialogs raised by the dismiss error listener; clicking starts no
 * new request.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class OtpDismissClickListener implements DialogInterface.OnClickListener {

    final OtpDismissErrorListener owner;

    OtpDismissClickListener(OtpDismissErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; no retry.
    }
}
