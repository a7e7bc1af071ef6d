/*
 * Holds a list of transaction rows plus an error string. Each row records amount, commission, id,
 * mobile number, message, operator id and name, status, time and transaction number. Row fields
 * are private, so they are read and written only through the accessors.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class LastTransaction {
    /**
     * data is package-private while error is private, so classes in com.lorvelor.beans can replace
     * the list directly but must use setError to change the error.
     */
    ArrayList<Data> data;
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
         * amount and commission are strings, so any total or comparison by value needs parsing
         * first; as text, "100" orders before "20".
         */
        private String amount;
        private String commission;
        private String id;
        private String mobileno;
        private String msg;
        /**
         * operator_id and operator_name are stored separately, and nothing keeps them consistent
         * with each other.
         */
        private String operator_id;
        private String operator_name;
        private String status;
        /**
         * time is kept unparsed, and its format is whatever was stored.
         */
        private String time;
        /**
         * transaction_no and id are distinct fields, and neither is checked for uniqueness here.
         */
        private String transaction_no;

        public String getAmount() {
            return amount;
        }

        public String getCommission() {
            return commission;
        }

        public String getId() {
            return id;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getMsg() {
            return msg;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTransaction_no() {
            return transaction_no;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransaction_no(String transaction_no) {
            this.transaction_no = transaction_no;
        }
    }
}
