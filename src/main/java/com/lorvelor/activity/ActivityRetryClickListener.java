/*
 * Dialog click handler that reruns the about-us fetch on the activity held by its owning error
 * listener, whichever button was pressed.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class ActivityRetryClickListener implements DialogInterface.OnClickListener {

    final AboutUsErrorListener owner;

    ActivityRetryClickListener(AboutUsErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.fetchAboutUs();
    }
}
