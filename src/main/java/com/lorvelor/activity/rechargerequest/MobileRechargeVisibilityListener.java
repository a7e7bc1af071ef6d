/*
 * Shows the extra input field only while the item at position 3 is selected, and sets it to GONE
 * for every other position, so it takes no layout space then.
 */
package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class MobileRechargeVisibilityListener implements AdapterView.OnItemSelectedListener {
    final EditText extraField;
    final MobileRechargeActivity activity;

    MobileRechargeVisibilityListener(final MobileRechargeActivity activity, final EditText extraField) {
        this.activity = activity;
        this.extraField = extraField;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Positions are zero-based, so 3 is the fourth spinner item.
        if (position == 3) {
            this.extraField.setVisibility(View.VISIBLE);
            return;
        }
        this.extraField.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
