/*
 * Shows an extra text input only while one spinner entry is selected and hides it for all the
 * others. GONE, not INVISIBLE, is used, so the hidden input takes no space in the layout.
 */
package com.lorvelor.activity.reports;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class SearchByDateItemSelectedListener implements AdapterView.OnItemSelectedListener {
   final EditText otherInput;
   final SearchTransByDateActivity activity;

   SearchByDateItemSelectedListener(SearchTransByDateActivity activity, EditText otherInput) {
      this.activity = activity;
      this.otherInput = otherInput;
   }

   public void onItemSelected(AdapterView parent, View view, int position, long id) {
      int visibility;
      // Position 3 is the only entry that shows the input.
      if(position == 3) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      this.otherInput.setVisibility(visibility);
   }

   /**
    * When the selection clears, the input keeps the visibility it already had.
    */
   public void onNothingSelected(AdapterView parent) {
   }
}
