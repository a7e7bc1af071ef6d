package com.lorvelor.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Writes the picked date into the shared Calendar and shows it in the date field.
 */
class DatePickerListener implements DatePickerDialog.OnDateSetListener{

    final AddMoneyActivity activity;
    final Calendar calendar ;

    DatePickerListener(AddMoneyActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // store the values selected into a Calendar instance
        calendar.set(year, month, day);

        // Gives yyyy-MM-dd with zero padding, e.g. 5 March 2021 becomes "2021-03-05"; this is
        // what the field shows.
        String sendDate = String.valueOf(year) + "-"
                + String.valueOf((month + 1) < 10 ? "0" + (month + 1)
                : (month + 1)) + "-"
                + String.valueOf(day < 10 ? "0" + day : day);

        activity.dateField.setText(sendDate);
    }
}
