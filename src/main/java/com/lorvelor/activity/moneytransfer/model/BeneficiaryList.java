package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON key "beneficiaries" holds the list; null if the key is absent.
 */
public class BeneficiaryList {
    @SerializedName("beneficiaries")
    private List<Beneficiary> beneficiaries;

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }
}
