/*
 * Holds a list of complaint records plus an error string. Each record pairs complaint details
 * (text, date, status, response message) with the recharge it concerns (id, mobile number,
 * amount), all as strings. Fields are package-private, and the accessors store and return
 * references unchanged.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class ComplaintList  {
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

    public class Data  {
        String complaint;
        /**
         * The date is a plain string that nothing here parses, so sorting by it compares text, not
         * calendar order.
         */
        String complaint_date;
        /**
         * complaint_status is free text, and no set of allowed values is enforced here.
         */
        String complaint_status;
        String msg;
        /**
         * recharge_amount is text, so totals over the list need each value parsed first.
         */
        String recharge_amount;
        String recharge_id;
        String recharge_mobile_no;
        /**
         * response_msg and msg are two independent strings in the same record, and nothing here
         * keeps them in step.
         */
        String response_msg;

        public String getComplaint() {
            return complaint;
        }

        public String getComplaint_date() {
            return complaint_date;
        }

        public String getComplaint_status() {
            return complaint_status;
        }

        public String getMsg() {
            return msg;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getRecharge_id() {
            return recharge_id;
        }

        public String getRecharge_mobile_no() {
            return recharge_mobile_no;
        }

        public String getResponse_msg() {
            return response_msg;
        }

        public void setComplaint(String complaint) {
            this.complaint = complaint;
        }

        public void setComplaint_date(String complaint_date) {
            this.complaint_date = complaint_date;
        }

        public void setComplaint_status(String complaint_status) {
            this.complaint_status = complaint_status;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setRecharge_id(String recharge_id) {
            this.recharge_id = recharge_id;
        }

        public void setRecharge_mobile_no(String recharge_mobile_no) {
            this.recharge_mobile_no = recharge_mobile_no;
        }

        public void setResponse_msg(String response_msg) {
            this.response_msg = response_msg;
        }
    }
}
