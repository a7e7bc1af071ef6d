/*
 * Holds a list of banks, each with a code, id, name and message, plus an error string. The list is
 * private and reachable only through getData and setData, while each bank's fields are public.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class BenificiaryBankList  {
    private ArrayList<Data> data;
    private String error;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public class Data {
        /**
         * bank_code and bank_id are separate strings, so a lookup must state which one it matches
         * on. Neither is checked for uniqueness here.
         */
        public String bank_code;
        public String bank_id;
        public String bank_name;
        public String msg;

        public String getBank_code() {
            return bank_code;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getMsg() {
            return msg;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
