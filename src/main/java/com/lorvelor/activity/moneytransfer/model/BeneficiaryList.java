package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON key "a" holds the list; null if the key is absent.
 */
public class BeneficiaryList {
    @SerializedName("a")
    private List<Beneficiary> beneficiaries;

    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }
}
