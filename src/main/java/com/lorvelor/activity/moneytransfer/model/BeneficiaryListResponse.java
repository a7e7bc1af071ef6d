package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.SerializedName;

/**
 * JSON key "data" maps to the beneficiary list wrapper.
 */
public class BeneficiaryListResponse {
    @SerializedName("data")
    private BeneficiaryList data;

    public BeneficiaryList getData() {
        return data;
    }
}
