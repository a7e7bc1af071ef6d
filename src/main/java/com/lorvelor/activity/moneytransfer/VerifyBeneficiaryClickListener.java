/*
 * Click handler for the verify button in AddBenificiaryActivity. Each click starts a new
 * VerifyBeneficiaryTask for that activity with no arguments.
 */
package com.lorvelor.activity.moneytransfer;

import android.view.View;

class VerifyBeneficiaryClickListener implements View.OnClickListener {
    final AddBenificiaryActivity activity;

    VerifyBeneficiaryClickListener(AddBenificiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new VerifyBeneficiaryTask(activity).execute(new String[0]);
    }
}
