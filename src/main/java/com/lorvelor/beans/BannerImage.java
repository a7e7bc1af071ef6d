/*
 * Holds a list of banner entries, each an id and an image string, plus an error string. Accessors
 * pass references through unchanged.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class BannerImage  {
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

    public class Data {
        /**
         * banner_img is kept as a raw string, and nothing here checks its content.
         */
        String banner_img;
        String id;

        public String getBanner_img() {
            return banner_img;
        }

        public String getId() {
            return id;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
