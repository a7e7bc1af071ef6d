package com.lorvelor.distributor;

import android.view.View;

/**
 * Scrolls the form so that the add button stays in sight while the amount is typed.
 */
class AmountFocusListener implements View.OnFocusChangeListener {
    final RetailerAddBalanceActivity activity;

    AmountFocusListener(RetailerAddBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            activity.scrollView.smoothScrollTo(0, activity.addButton.getBottom());
    }
}
