/*
 * Lets the host receive each beneficiary row action as a string tag plus the beneficiary it
 * concerns.
 */
package com.lorvelor.adapter;

import com.lorvelor.activity.moneytransfer.model.Beneficiary;

public interface BeneficiaryActionCallback {
    public void onBeneficiaryAction(String action, Beneficiary beneficiary);
}
