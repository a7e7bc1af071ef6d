/*
 * Dialog click handler for retry dialogs raised by the silent error listener; clicking starts no
 * new request.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class OtpSilentClickListener implements DialogInterface.OnClickListener {

    final OtpSilentErrorListener owner;

    OtpSilentClickListener(OtpSilentErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; no retry.
    }
}
