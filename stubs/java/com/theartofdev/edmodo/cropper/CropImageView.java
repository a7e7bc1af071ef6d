/*
 * Stand-in for Android-Image-Cropper's CropImageView (an outside library no registry serves here),
 * with only the members the app calls.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted into the view with a crop frame over it; a touch moves the frame's nearest
 * corner to the finger. crop() cuts the framed part out of the bitmap.
 */
public class CropImageView extends View {
    private final Paint paint = new Paint();
    /** Where the bitmap is drawn, and the crop frame inside it, in view coordinates. */
    private final RectF shown = new RectF(), frame = new RectF();
    private Bitmap bitmap;
    boolean guidelines;

    /**
     * Whether the crop frame shows its rule-of-thirds guide lines.
     */
    public enum Guidelines {
        OFF, ON
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        fit();
    }

    private void fit() {
        if (bitmap == null || getWidth() == 0)
            return;
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        shown.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        frame.set(shown);
        frame.inset(w / 10, h / 10);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        canvas.drawBitmap(bitmap, null, shown, null);
        canvas.drawRect(frame, paint);
        for (int i = 1; guidelines && i < 3; i++) {
            float x = frame.left + frame.width() * i / 3, y = frame.top + frame.height() * i / 3;
            canvas.drawLine(x, frame.top, x, frame.bottom, paint);
            canvas.drawLine(frame.left, y, frame.right, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(shown.left, Math.min(shown.right, event.getX()));
        float y = Math.max(shown.top, Math.min(shown.bottom, event.getY()));
        if (Math.abs(x - frame.left) < Math.abs(x - frame.right))
            frame.left = x;
        else
            frame.right = x;
        if (Math.abs(y - frame.top) < Math.abs(y - frame.bottom))
            frame.top = y;
        else
            frame.bottom = y;
        invalidate();
        return true;
    }

    Bitmap crop() {
        float scale = bitmap.getWidth() / shown.width();
        return Bitmap.createBitmap(bitmap, (int) ((frame.left - shown.left) * scale), (int) ((frame.top - shown.top) * scale),
                Math.max(1, (int) (frame.width() * scale)), Math.max(1, (int) (frame.height() * scale)));
    }
}
