package com.lorvelor.activity.rechargerequest;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the mobile number field of the recharge screen; the number itself is checked on submit.
 */
class MobileRechargeNumberWatcher implements TextWatcher {
    final MobileRechargeActivity activity;

    MobileRechargeNumberWatcher(final MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
