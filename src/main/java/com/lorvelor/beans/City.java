package com.lorvelor.beans;

import java.util.ArrayList;

/**
 * City list of one state for the retailer form; msg lives on each entry.
 */
public class City {
    private ArrayList<Data> data;
    private String error;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public class Data {
        public String city_id;
        public String city_name;
        public String msg;

        public String getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getMsg() {
            return msg;
        }
    }
}
