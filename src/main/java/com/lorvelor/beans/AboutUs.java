/*
 * Holds a list of entries, each a title and an about-us text, plus an error string. Setters store
 * the given references and getters return them unchanged, with no copying or checks.
 */
package com.lorvelor.beans;

import java.util.ArrayList;

public class AboutUs  {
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
     * Data is a non-static inner class, so creating one with new needs an enclosing AboutUs
     * instance.
     */
    public class Data  {
        String about_us;
        String title;

        public String getAbout_us() {
            return about_us;
        }

        public String getTitle() {
            return title;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
