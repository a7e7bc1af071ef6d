/*
 * Gson model for a transaction's "data" object that maps the keys "tid", "txstatus_desc" and
 * "bank_ref_num" to readable fields. Each field stays null when its key is missing, and the class
 * has no setters.
 */
package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionStatus {
    @Expose
    @SerializedName("tid")
    private String transactionId;

    @Expose
    @SerializedName("txstatus_desc")
    private String txStatusDesc;

    @Expose
    @SerializedName("bank_ref_num")
    private String bankRefNum;

    public String getTxStatusDesc() {
        return txStatusDesc;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getBankRefNum() {
        return bankRefNum;
    }
}
