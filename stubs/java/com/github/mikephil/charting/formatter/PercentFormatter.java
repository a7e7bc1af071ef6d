/* Stands in for MPAndroidChart v3.1.0 (no registry here serves it): formats a slice's value text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    public PercentFormatter(PieChart chart) {
    }

    /** As the library does while the chart's percent values are off (this chart has no switch for them). */
    public String getPieLabel(float value) {
        return format.format(value);
    }
}
