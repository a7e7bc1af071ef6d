package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One beneficiary of the get_bene_list reply. amount and transferType ("2" IMPS, "1" NEFT) are not
 * sent by the server; the list row fills them before a transfer, and transferType starts as IMPS.
 */
public class Beneficiary {
    @SerializedName("beneficiary_id")
    private String beneficiaryId;
    @SerializedName("ben_code")
    private String benCode;
    @SerializedName("name")
    private String name;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("account_no")
    private String accountNo;
    @SerializedName("ifsc")
    private String ifsc;
    /**
     * "0" while the beneficiary is not yet verified by OTP.
     */
    @SerializedName("verify_status")
    private String verifyStatus;
    private String amount;
    private String transferType = "2";

    public String getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getBenCode() {
        return benCode;
    }

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
