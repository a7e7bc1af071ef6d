package com.lorvelor.beans;

import java.util.ArrayList;

/**
 * A distributor's retailers; msg lives on each entry.
 */
public class RetailerList {
    private ArrayList<Data> data;
    private String error;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public class Data {
        public String balance;
        public String business_name;
        public String city;
        public String id;
        public String mobile_no;
        public String msg;
        public String username;

        public String getBalance() {
            return balance;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getCity() {
            return city;
        }

        public String getId() {
            return id;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getMsg() {
            return msg;
        }

        public String getUsername() {
            return username;
        }
    }
}
