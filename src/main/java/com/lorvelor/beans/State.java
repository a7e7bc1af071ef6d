package com.lorvelor.beans;

import java.util.ArrayList;

/**
 * State list for the retailer form; msg lives on each entry.
 */
public class State {
    private ArrayList<Data> data;
    private String error;

    public ArrayList<Data> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public class Data {
        public String msg;
        public String state_id;
        public String state_name;

        public String getMsg() {
            return msg;
        }

        public String getState_id() {
            return state_id;
        }

        public String getState_name() {
            return state_name;
        }
    }
}
