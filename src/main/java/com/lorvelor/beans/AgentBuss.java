/*
 * Holds a list of per-business rows plus an error string. Each row keeps an id, business name,
 * mobile number and three totals as strings. The list reference is stored and returned as given,
 * so a null or shared list passes straight through.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class AgentBuss {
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
     * Data fields are public as well as exposed through accessors, so either path can change a
     * row.
     */
    public class Data  {
        /**
         * The totals are strings, so the caller must parse them before summing or comparing. A
         * non-numeric or null value would surface there, not here.
         */
        public String DMT_total;
        public String bbps_total;
        public String business_name;
        public String id;
        public String mobile_no;
        public String recharge_total;

        public String getBbps_total() {
            return bbps_total;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getDMT_total() {
            return DMT_total;
        }

        public String getId() {
            return id;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getRecharge_total() {
            return recharge_total;
        }

        public void setBbps_total(String bbps_total) {
            this.bbps_total = bbps_total;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public void setDMT_total(String DMT_total) {
            this.DMT_total = DMT_total;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public void setRecharge_total(String recharge_total) {
            this.recharge_total = recharge_total;
        }
    }
}
