package com.lorvelor.distributor;

import android.view.View;

/**
 * Opens the date picker for the start date field.
 */
class StartDateClickListener implements View.OnClickListener {
    final AgentBusinessActivity activity;

    StartDateClickListener(AgentBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDatePicker("startdate");
    }
}
