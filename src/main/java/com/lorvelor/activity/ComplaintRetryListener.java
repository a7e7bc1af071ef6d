/*
 * Retry button of the complaint error dialogs; clicking it calls fetchComplaints again, whichever
 * button was pressed.
 */
package com.lorvelor.activity;

import android.content.DialogInterface;

class ComplaintRetryListener implements DialogInterface.OnClickListener{

    final ComplaintErrorListener parent;

    ComplaintRetryListener(ComplaintErrorListener parent) {
        this.parent = parent ;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.fetchComplaints();
    }
}
