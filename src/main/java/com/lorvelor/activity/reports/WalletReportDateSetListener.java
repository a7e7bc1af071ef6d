/*
 * Date picker callback for the wallet report. It writes the picked date into
 * WalletReportActivity's calendar and into either the start or the end date field, chosen by the
 * dateType given at construction.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class WalletReportDateSetListener implements DatePickerDialog.OnDateSetListener {
    final String dateType;
    final WalletReportActivity activity;

    WalletReportDateSetListener(WalletReportActivity activity, String dateType) {
        this.activity = activity;
        this.dateType = dateType;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        activity.calendar.set(year, monthOfYear, dayOfMonth);
        // DatePicker months are zero-based, so 1 is added. A day or month below 10 gets a leading
        // zero, so day 5 with monthOfYear 2 shows "05-03-" followed by the year.
        int month = monthOfYear + 1;
        String displayDate = String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-"
                + String.valueOf(month < 10 ? "0" + month : month) + "-"
                + String.valueOf(year);
        // The tag is the same date as yyyy-MM-dd. For the same date it gives "2020-03-05".
        String tag = String.valueOf(year) + "-" + String.valueOf(month < 10 ? "0" + month : month) + "-"
                + String.valueOf(dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
        // Any type other than "startdate" updates the end date field.
        if (dateType.equals("startdate")) {
            activity.startDateField.setText(displayDate);
            activity.startDateField.setTag(tag);
        } else {
            activity.endDateField.setText(displayDate);
            activity.endDateField.setTag(tag);
        }
    }
}
