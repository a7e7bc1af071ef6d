/*
 * Retry action for the plan-loading error dialogs. A click of any button reaches the activity
 * through the stored error listener and calls loadPlans again.
 */
package com.lorvelor.activity.rechargerequest;

import android.content.DialogInterface;

class ViewPlansRetryClickListener implements DialogInterface.OnClickListener {


    final ViewPlansErrorListener errorListener;

    ViewPlansRetryClickListener(ViewPlansErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        errorListener.activity.loadPlans();
    }
}
