/*
 * Submits the add-money form on click, but only when validateForm returns true; otherwise nothing
 * is sent.
 */
package com.lorvelor.activity;

import android.view.View;

class AddMoneySubmitListener implements View.OnClickListener{

    final AddMoneyActivity activity;

    AddMoneySubmitListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.validateForm()){
            activity.submitAddMoney();
        }
    }
}
