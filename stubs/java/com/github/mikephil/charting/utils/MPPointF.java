/* Stands in for MPAndroidChart v3.1.0 (no registry here serves it): a point. */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
