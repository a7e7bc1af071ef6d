/* Stands in for MPAndroidChart v3.1.0 (no registry here serves it): the slices and how they look. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.Collections;
import java.util.List;

public class PieDataSet {
    public final List<PieEntry> entries;
    public final String label;
    public List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    public boolean drawIcons = true;
    public float sliceSpace, selectionShift = 18f;
    public MPPointF iconsOffset = new MPPointF(0f, 0f);

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    /** In dp. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    /** In dp. */
    public void setIconsOffset(MPPointF offset) {
        iconsOffset = offset;
    }

    /** How far a selected slice moves out, in dp. */
    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
