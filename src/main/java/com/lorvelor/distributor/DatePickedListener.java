package com.lorvelor.distributor;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date as dd-MM-yyyy into the start field for "startdate", else into the end
 * field.
 */
class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    final AgentBusinessActivity activity;
    final String which;

    DatePickedListener(AgentBusinessActivity activity, String which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        activity.dateCalendar.set(year, monthOfYear, dayOfMonth);
        String date = String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year);
        if (which.equals("startdate"))
            activity.startDateField.setText(date);
        else
            activity.endDateField.setText(date);
    }
}
