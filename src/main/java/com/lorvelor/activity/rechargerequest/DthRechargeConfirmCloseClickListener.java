/*
 * Closes whatever dialog the activity holds in activeDialog, so that field must be set before this
 * click arrives.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class DthRechargeConfirmCloseClickListener implements View.OnClickListener {


    final DthRechargeActivity activity;


    DthRechargeConfirmCloseClickListener(DthRechargeActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.activeDialog.dismiss();

    }
}
