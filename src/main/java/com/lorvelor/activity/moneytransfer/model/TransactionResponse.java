/*
 * Gson model of a transaction reply, mapping "data", "response_status_id" and "message" to typed
 * fields. @Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation;
 * a plain new Gson() ignores it.
 */
package com.lorvelor.activity.moneytransfer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
    @Expose
    @SerializedName("data")
    private TransactionStatus data;

    @Expose
    @SerializedName("response_status_id")
    private Integer responseStatusId;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getResponseStatusId() {
        return responseStatusId;
    }

    public TransactionStatus getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
