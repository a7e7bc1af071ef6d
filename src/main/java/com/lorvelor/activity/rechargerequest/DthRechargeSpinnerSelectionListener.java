/*
 * Shows the free-text complaint field only while the fourth spinner entry, at position 3, is
 * selected. Every other position hides the field with GONE, so it takes no layout space.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class DthRechargeSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {


    final DthRechargeActivity activity;
    final EditText text;

    DthRechargeSpinnerSelectionListener(DthRechargeActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 3)
            text.setVisibility(View.VISIBLE);
        else
            text.setVisibility(View.GONE);

    }

    /**
     * With nothing selected, the field keeps whatever visibility it last had.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
