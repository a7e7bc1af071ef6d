/*
 * Closes the DTH info dialog and copies the monthly amount from the DthInfo into the amount field,
 * so the user picks that value instead of typing it.
 */
package com.lorvelor.activity.rechargerequest;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.lorvelor.beans.DthInfo;

class DthRechargeMonthlyPlanClickListener implements View.OnClickListener {


    final DthRechargeActivity activity;
    final AlertDialog dialog;
    final DthInfo info;

    DthRechargeMonthlyPlanClickListener(DthRechargeActivity activity, AlertDialog dialog,DthInfo info) {
        this.activity = activity;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.amountInput.setText(info.getMonthly());
    }
}
