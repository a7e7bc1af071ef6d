/*
 * Retry button handler for the IFSC error dialog: it repeats the lookup with the bank name
 * currently in the activity's bank name field.
 */
package com.lorvelor.activity.moneytransfer;

import android.content.DialogInterface;

class IfscRetryListener implements DialogInterface.OnClickListener
    {
        final IfscErrorListener parent;

        IfscRetryListener(IfscErrorListener errorListener)
        {
            this.parent = errorListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            this.parent.activity.fetchIfsc(this.parent.activity.bankNameEditText.getText().toString());
        }
    }
