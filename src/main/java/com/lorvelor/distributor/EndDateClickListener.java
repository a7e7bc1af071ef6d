package com.lorvelor.distributor;

import android.view.View;

/**
 * Opens the date picker for the end date field.
 */
class EndDateClickListener implements View.OnClickListener {
    final AgentBusinessActivity activity;

    EndDateClickListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker("enddate");
    }
}
