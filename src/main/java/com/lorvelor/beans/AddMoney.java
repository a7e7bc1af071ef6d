/*
 * Carries a Data object holding one message string, plus an error string. The fields are public,
 * so callers can read or write them without the accessors.
 */
package com.lorvelor.beans;

public class AddMoney  {
    public Data data;
    public String error;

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

    public class Data  {
        public String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
