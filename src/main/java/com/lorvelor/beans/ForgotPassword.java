/*
 * Carries a Data object with one public message string, plus an error string. The outer fields are
 * private and reachable only through the accessors.
 */
package com.lorvelor.beans;

public class ForgotPassword {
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
        public String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
