/*
 * Serializable envelope for a remitter reply: a status id, type id, status code and message around
 * one RemitterDetails payload. The status fields are boxed Integers that stay null when absent.
 * Comparing one with a primitive such as 0 unboxes it and throws on null.
 */
package com.lorvelor.activity.moneytransfer.model;

import java.io.Serializable;

public class RemitterResponse implements Serializable {

    /**
     * Null when the reply carried no details, so check it before reading limits or balance.
     */
    private RemitterDetails data;
    private String message;
    private Integer response_status_id;
    private Integer response_type_id;
    private Integer status;

    public RemitterDetails getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getResponse_status_id() {
        return response_status_id;
    }

    public Integer getResponse_type_id() {
        return response_type_id;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(RemitterDetails data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse_status_id(Integer response_status_id) {
        this.response_status_id = response_status_id;
    }

    public void setResponse_type_id(Integer response_type_id) {
        this.response_type_id = response_type_id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
