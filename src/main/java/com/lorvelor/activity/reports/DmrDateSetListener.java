/*
 * Writes the date picked on the DMR transaction screen into its calendar and, as dd-MM-yyyy text,
 * into the start field ("startdate") or the end field (any other type).
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DmrDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DMRTransactionActivity activity;
    final String dateType;

    DmrDateSetListener(DMRTransactionActivity activity, String dateType) {
        this.activity = activity;
        this.dateType = dateType;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        this.activity.calendar.set(year, monthOfYear, dayOfMonth);
        int month = monthOfYear + 1;
        String text = (dayOfMonth < 10 ? "0" : "") + dayOfMonth + "-" + (month < 10 ? "0" : "") + month + "-" + year;
        if (this.dateType.equals("startdate")) {
            this.activity.startDateField.setText(text);
        } else {
            this.activity.endDateField.setText(text);
        }
    }
}
