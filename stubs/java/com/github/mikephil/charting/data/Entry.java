/* Stands in for MPAndroidChart v3.1.0 (no registry here serves it): one value of a chart. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {
    private final float y;
    private final Drawable icon;

    public Entry(float y, Drawable icon) {
        this.y = y;
        this.icon = icon;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
