/*
 * Pairs an int image id with an image name. A new instance holds 0 and null until the setters run.
 */
package com.lorvelor.beans;

public class Dash_Grid {
    private int image_id;
    private String image_name;

    public int getImage_id() {
        return image_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_id(int image_id) {
        this.image_id = image_id;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }
}
