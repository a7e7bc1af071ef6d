/*
 * Dialog click handler that reloads the support details on the activity held by its owning error
 * listener.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class SupportRetryClickListener implements DialogInterface.OnClickListener {

    final SupportErrorListener errorListener;

    SupportRetryClickListener(SupportErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        errorListener.supportActivity.loadSupport();
    }
}
