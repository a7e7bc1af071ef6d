/*
 * Receives the date picked for the distributor report, writes it to the report's shared calendar,
 * and fills the start or end field with dd-MM-yyyy text. The choice of field depends on the type
 * given at construction.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DistributorDateSetListener implements DatePickerDialog.OnDateSetListener {
    final DistributorRechargeReport report;
    final String dateType;

    DistributorDateSetListener(DistributorRechargeReport report, String dateType) {
        this.report = report;
        this.dateType = dateType;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        this.report.calendar.set(year, monthOfYear, dayOfMonth);
        // DatePicker months start at zero, so one is added before formatting.
        int month = monthOfYear + 1;
        // Day and month are padded to two digits. For example, day 5 with monthOfYear 2 gives
        // "05-03-" followed by the year.
        String displayDate = (dayOfMonth < 10 ? "0" + dayOfMonth : Integer.valueOf(dayOfMonth)) + "-" + (month < 10 ? "0" + month : Integer.valueOf(month)) + "-" + year;
        String tagDate = year + "-" + (month < 10 ? "0" + month : Integer.valueOf(month)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : Integer.valueOf(dayOfMonth));
        // Any type other than "startdate" writes to the end field.
        if (this.dateType.equals("startdate")) {
            this.report.startDateField.setText(displayDate);
            this.report.startDateField.setTag(tagDate);
        } else {
            this.report.endDateField.setText(displayDate);
            this.report.endDateField.setTag(tagDate);
        }
    }
}
