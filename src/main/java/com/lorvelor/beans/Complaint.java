/*
 * Carries a single Data object with one message string, plus an error string. Unlike
 * ComplaintList, it holds one result, not a list.
 */
package com.lorvelor.beans;

public class Complaint {
    private Data data;
    private String error;

    public Data getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public class Data {
        String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
