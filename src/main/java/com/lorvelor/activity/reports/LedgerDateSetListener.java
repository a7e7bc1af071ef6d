/*
 * Receives the date chosen in the ledger report's date picker and writes it into the start or end
 * field, depending on the dateType string it was built with. It stores the raw date in the
 * activity's shared calendar, then formats it twice: dd-MM-yyyy as the visible text and yyyy-MM-dd
 * as the view tag.
 */
package com.lorvelor.activity.reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class LedgerDateSetListener implements DatePickerDialog.OnDateSetListener {
   final String dateType;
   final LedgerReportActivity activity;

   LedgerDateSetListener(LedgerReportActivity activity, String dateType) {
      this.activity = activity;
      this.dateType = dateType;
   }

   public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
      String zero = "0";
      // The calendar is set before the month shift, since Calendar months are zero-based like the
      // picker's month argument.
      this.activity.calendar.set(year, month, dayOfMonth);
      // Shifted to 1-12 for display: the picker passes 0 for January, so January becomes 1 and
      // then "01".
      month = month + 1;
      String day;
      // Values below 10 get a leading zero, so 5 becomes "05"; 10 and above are used as they are.
      if(dayOfMonth < 10) {
         day = zero + dayOfMonth;
      } else {
         day = String.valueOf(Integer.valueOf(dayOfMonth));
      }

      String monthText;
      if(month < 10) {
         monthText = zero + month;
      } else {
         monthText = String.valueOf(Integer.valueOf(month));
      }

      // The display form is dd-MM-yyyy: 5 March 2024 gives "05-03-2024".
      String displayDate = (new StringBuilder()).append(String.valueOf(day)).append("-").append(String.valueOf(monthText)).append("-").append(String.valueOf(year)).toString();
      // The tag is the same date as yyyy-MM-dd: 5 March 2024 gives "2024-03-05".
      String tagDate = (new StringBuilder()).append(String.valueOf(year)).append("-").append(String.valueOf(monthText)).append("-").append(String.valueOf(day)).toString();
      // A picked start date fills both date fields; a picked end date only the end field
      if(this.dateType.equals("startdate")) {
         this.activity.startDateEdit.setText(displayDate);
         this.activity.startDateEdit.setTag(tagDate);
         this.activity.endDateEdit.setText(displayDate);
         this.activity.endDateEdit.setTag(tagDate);
      } else {
         this.activity.endDateEdit.setText(displayDate);
         this.activity.endDateEdit.setTag(tagDate);
      }
   }
}
