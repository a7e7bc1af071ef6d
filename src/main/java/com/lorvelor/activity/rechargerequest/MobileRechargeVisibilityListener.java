package com.lorvelor.activity.rechargerequest;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

/**
 * Shows the extra field only while the item at position 3 is selected.
 */
class MobileRechargeVisibilityListener implements AdapterView.OnItemSelectedListener {
    final EditText extraField;
    final MobileRechargeActivity activity;

    MobileRechargeVisibilityListener(final MobileRechargeActivity activity, final EditText extraField) {
        this.activity = activity;
        this.extraField = extraField;
    }

    @Override
    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (position == 3) {
            // 0 is View.VISIBLE and 8 below is View.GONE.
            this.extraField.setVisibility(0);
            return;
        }
        this.extraField.setVisibility(8);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
