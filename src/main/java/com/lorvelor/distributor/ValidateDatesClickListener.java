package com.lorvelor.distributor;

import android.view.View;

/**
 * Runs the search, which refuses an empty or inverted date range.
 */
class ValidateDatesClickListener implements View.OnClickListener {
    final AgentBusinessActivity activity;

    ValidateDatesClickListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleKeyboard();
        activity.search();
    }
}
