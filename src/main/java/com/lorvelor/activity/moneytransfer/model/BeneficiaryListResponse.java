package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON key "a" maps to the beneficiary list wrapper.
 */
public class BeneficiaryListResponse {
    @SerializedName("a")
    private BeneficiaryList data;

    public BeneficiaryList getData() {
        return data;
    }
}
