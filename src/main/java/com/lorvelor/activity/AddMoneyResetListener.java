package com.lorvelor.activity;

import android.view.View;

/**
 * Despite its name, this listener opens the date picker.
 */
class AddMoneyResetListener implements View.OnClickListener{

    final AddMoneyActivity activity;

    AddMoneyResetListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
