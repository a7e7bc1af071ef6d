/*
 * Holds a list of bank-account entries and an error string. Each entry records account number,
 * bank id and name, branch name, IFSC code and a message. Setters replace references without
 * copying, so later changes to a list passed in show through getData.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class BankAdded  {
    /**
     * data and error are package-private, so other classes in com.lorvelor.beans can read or
     * replace them without the setters.
     */
    ArrayList<Data> data;
    String error;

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

    /**
     * Package-private fields, reachable directly only from com.lorvelor.beans.
     */
    public class Data  {
        /**
         * The account number is a string, which keeps any leading zeros that a numeric type would
         * drop.
         */
        String account_number;
        String bank_id;
        String bank_name;
        String branch_name;
        String ifsc_code;
        /**
         * msg sits in each entry, so a message is attached per row rather than once for the whole
         * list.
         */
        String msg;

        public String getAccount_number() {
            return account_number;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBranch_name() {
            return branch_name;
        }

        public String getIfsc_code() {
            return ifsc_code;
        }

        public String getMsg() {
            return msg;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public void setBank_id(String bank_id) {
            this.bank_id = bank_id;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBranch_name(String branch_name) {
            this.branch_name = branch_name;
        }

        public void setIfsc_code(String ifsc_code) {
            this.ifsc_code = ifsc_code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
