package com.lorvelor.activity;

import android.view.View;

/**
 * Opens the date picker of the add-money form.
 */
class AddMoneyDateListener implements View.OnClickListener{

    final AddMoneyActivity activity;

    AddMoneyDateListener(AddMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
