/*
 * Dismisses the activity's confirmDialog, read at click time rather than when the listener is
 * built.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;

class MobileRechargeDismissOnClick implements View.OnClickListener {
    final MobileRechargeActivity activity;

    MobileRechargeDismissOnClick(final MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.confirmDialog.dismiss();
    }
}
