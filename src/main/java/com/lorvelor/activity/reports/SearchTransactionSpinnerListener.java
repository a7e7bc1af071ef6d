/*
 * Shows the given EditText only while spinner position 3 is selected. For every other position it
 * hides the field with GONE, so the field takes no layout space. Clearing the selection changes
 * nothing.
 */
package com.lorvelor.activity.reports;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Shows the extra text field only when the item at position 3 is selected.
 */
class SearchTransactionSpinnerListener implements AdapterView.OnItemSelectedListener {

    final SearchTransactionActivity activity;
    final EditText editText;

    SearchTransactionSpinnerListener(SearchTransactionActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions are zero-based, so 3 is the fourth entry of the spinner's adapter.
        if (position == 3) {
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
