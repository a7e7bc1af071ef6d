/*
 * Stands in for MPAndroidChart v3.1.0's PieChart (no registry here serves the library): draws the
 * slices of its PieData from the top clockwise, with the library's default white hole, each slice's
 * value and label, and tells its listener which slice a tap selects (a second tap, a tap in the hole
 * or outside clears it).
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private int highlighted = -1;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Null or empty clears the selection; for a pie only the first highlight's x (the slice) counts. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Sweeps the slices open from the top over the longer of the two durations (ms). */
    public void animateXY(int durationX, int durationY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            phase = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - dp(data.dataSet.selectionShift);
    }

    private float total() {
        float total = 0f;
        for (PieEntry e : data.dataSet.entries) total += e.getY();
        return total;
    }

    /**
     * Only the slices, their texts and icons, and the white hole are drawn. The library's default
     * legend, description text and translucent ring around the hole are left out.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12f));
            canvas.drawText("No chart data available.", cx, cy, paint);
            return;
        }
        PieDataSet set = data.dataSet;
        float radius = radius(), total = total(), angle = 270f;
        paint.setTextSize(dp(data.valueTextSize));
        for (int i = 0; i < set.entries.size(); i++) {
            PieEntry e = set.entries.get(i);
            float sweep = e.getY() / total * 360f * phase;
            double mid = Math.toRadians(angle + sweep / 2f);
            float shift = i == highlighted ? dp(set.selectionShift) : 0f;
            float x = cx + (float) Math.cos(mid) * shift, y = cy + (float) Math.sin(mid) * shift;
            box.set(x - radius, y - radius, x + radius, y + radius);
            paint.setColor(set.colors.get(i % set.colors.size()));
            canvas.drawArc(box, angle, sweep, true, paint);
            if (set.entries.size() > 1 && set.sliceSpace > 0f) {
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(dp(set.sliceSpace));
                double start = Math.toRadians(angle);
                canvas.drawLine(x, y, x + (float) Math.cos(start) * radius, y + (float) Math.sin(start) * radius, paint);
            }
            // Value and label sit in the middle of the ring between the hole and the rim.
            float tx = x + (float) Math.cos(mid) * radius * 0.75f, ty = y + (float) Math.sin(mid) * radius * 0.75f;
            paint.setColor(data.valueTextColor);
            String value = data.formatter != null ? data.formatter.getPieLabel(e.getY()) : String.valueOf(e.getY());
            canvas.drawText(value, tx, ty, paint);
            canvas.drawText(e.getLabel(), tx, ty + paint.getTextSize(), paint);
            Drawable icon = e.getIcon();
            if (set.drawIcons && icon != null) {
                int ix = (int) (tx + dp(set.iconsOffset.x)), iy = (int) (ty + dp(set.iconsOffset.y)), half = (int) dp(10f);
                icon.setBounds(ix - half, iy - half, ix + half, iy + half);
                icon.draw(canvas);
            }
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.5f, paint);
    }

    /**
     * Only a lifted finger counts here, so dragging never spins the pie, unlike the library, whose
     * pie rotates by touch by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || data == null) return true;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        float radius = radius(), total = total(), sum = 0f;
        float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90.0 + 360.0) % 360.0);
        int index = -1;
        for (int i = 0; distance >= radius * 0.5f && distance <= radius && i < data.dataSet.entries.size(); i++) {
            sum += data.dataSet.entries.get(i).getY() / total * 360f;
            if (angle < sum) {
                index = i;
                break;
            }
        }
        highlighted = index == highlighted ? -1 : index;
        if (listener != null) {
            if (highlighted < 0) listener.onNothingSelected();
            else listener.onValueSelected(data.dataSet.entries.get(highlighted), new Highlight(highlighted, 0));
        }
        invalidate();
        return true;
    }
}
