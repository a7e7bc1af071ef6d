/*
 * Holds a list of transaction rows and an error string. Each row stores amount, commission, id,
 * mobile number, status, time, transaction number and type as plain strings. The outer fields are
 * private and reachable only through the accessors, while each row's fields are public.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class AgentDMRSearch  {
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

    /**
     * As a non-static inner class, each Data keeps a reference to the AgentDMRSearch that created
     * it.
     */
    public class Data  {
        /**
         * Amount and commission are text, so arithmetic or sorting by value needs explicit
         * parsing; as strings, "10" sorts before "9".
         */
        public String amount;
        public String commission;
        public String id;
        public String mobileno;
        public String status;
        /**
         * time is kept as an unparsed string, and no format is enforced here.
         */
        public String time;
        public String transaction_no;
        public String type;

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

        public String getStatus() {
            return status;
        }

        public String getTime() {
            return time;
        }

        public String getTransaction_no() {
            return transaction_no;
        }

        public String getType() {
            return type;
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

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTransaction_no(String transaction_no) {
            this.transaction_no = transaction_no;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
