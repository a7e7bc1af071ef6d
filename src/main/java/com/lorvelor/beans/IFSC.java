/*
 * Holds a list of entries that each carry only an IFSC code string, plus an error string. The list
 * reference passes through the accessors unchanged, and each entry's field is also public.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class IFSC  {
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

    public class Data  {
        public String ifsc_code;

        public String getIfsc_code() {
            return ifsc_code;
        }

        public void setIfsc_code(String ifsc_code) {
            this.ifsc_code = ifsc_code;
        }
    }
}
