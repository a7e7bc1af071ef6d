/*
 * Shows the free-text complaint field only while the spinner is on position 3, which is "Other" in
 * the complaint type list, and hides it for every other choice.
 */
package com.lorvelor.activity.reports;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class ComplaintSpinnerListener implements AdapterView.OnItemSelectedListener {
    final LastTransActivity activity;
    final EditText field;

    ComplaintSpinnerListener(LastTransActivity lastTransActivity, EditText editText) {
        this.activity = lastTransActivity;
        this.field = editText;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 3 must stay the "Other" entry; if the list order changes, this index has to
        // change with it.
        if (position == 3) {
            this.field.setVisibility(View.VISIBLE);
        } else {
            this.field.setVisibility(View.GONE);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
