/*
 * Shows the given text field only while the spinner item at index 3 is selected, and sets it to
 * GONE for every other index so it takes no layout space.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class VisibilitySelectionListener implements AdapterView.OnItemSelectedListener {
    final EditText editText;
    final ElectricityBillActivity activity;

    VisibilitySelectionListener(ElectricityBillActivity electricityBillActivity, EditText editText) {
        activity = electricityBillActivity;
        this.editText = editText;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the position decides; the view and id arguments are ignored.
        if (position == 3) {
            editText.setVisibility(View.VISIBLE);
        } else
            editText.setVisibility(View.GONE);
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
