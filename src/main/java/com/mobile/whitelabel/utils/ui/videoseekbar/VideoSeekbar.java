/*
 * Draws a single-value position bar: a thin track across the padded width and a narrow thumb whose
 * centre marks progress between minValue and maxValue. Code sets progress with setProgress and
 * makes it visible with apply or updateProgress, which clamp it to the bounds and redraw. A touch
 * moves the thumb to the finger on down and on each move, calling the change listener each time.
 * On up or cancel it sets the thumb once more and sends the final value.
 */
package com.mobile.whitelabel.utils.ui.videoseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Playback position bar of the video editor: one thumb on a thin track between 0 and maxValue
 * (seconds). Dragging moves the thumb; on release the final value is reported.
 */
public class VideoSeekbar extends View {

    public interface OnSeekbarFinalValueListener {
        void finalValue(Number value);
    }

    public interface OnSeekbarChangeListener {
        void valueChanged(Number value);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private final float trackHeight;
    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * The current value; setProgress stores it unclamped, and nothing is redrawn until apply runs.
     */
    private float progress;
    private OnSeekbarFinalValueListener finalValueListener;
    private OnSeekbarChangeListener changeListener;

    public VideoSeekbar(Context context) {
        this(context, null);
    }

    public VideoSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = 4 * density;
        trackHeight = 2 * density;
        trackPaint.setColor(Color.argb(80, 255, 255, 255));
        thumbPaint.setColor(Color.WHITE);
    }

    public VideoSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public VideoSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public float getMaxValue() {
        return maxValue;
    }

    /** Clamps the progress to the bounds and redraws; call after setting bounds. */
    public void apply() {
        // Clamping here covers bounds changed after progress was set; progress 90 with maxValue
        // lowered to 60 becomes 60.
        progress = Math.max(minValue, Math.min(maxValue, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // The view keeps drawing the old position until apply or updateProgress is called.
        this.progress = progress;
    }

    /** Redraws the thumb at the current progress. */
    public void updateProgress() {
        apply();
    }

    public void setControlColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    public void setOnSeekbarFinalValueListener(OnSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.changeListener = listener;
    }

    private float usableWidth() {
        // Only one thumb width comes off, half at each end, because the thumb is centred on its
        // value; the 1 px floor avoids dividing by zero before layout.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth);
    }

    private float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range <= 0 ? 0 : (value - minValue) / range;
        // With no padding, an 8 px thumb and a width of 408 px, usable width is 400; with bounds
        // 0–100, progress 25 maps to 4 + 100 = 104.
        return getPaddingLeft() + thumbWidth / 2 + fraction * usableWidth();
    }

    private float xToValue(float x) {
        float fraction = (x - getPaddingLeft() - thumbWidth / 2) / usableWidth();
        // Clamped so touches beyond the track ends give exactly minValue or maxValue.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getResources().getDisplayMetrics().density * 48);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        // The track spans the full padded width, including the half thumb at each end, and is
        // centred vertically.
        canvas.drawRect(getPaddingLeft(), cy - trackHeight / 2, getWidth() - getPaddingRight(),
                cy + trackHeight / 2, trackPaint);
        float x = valueToX(progress);
        canvas.drawRect(x - thumbWidth / 2, getPaddingTop(), x + thumbWidth / 2,
                getHeight() - getPaddingBottom(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move are handled alike, so a tap jumps the thumb to the finger at once;
                // asking the parent not to intercept keeps horizontal drags inside scrolling
                // containers here.
                getParent().requestDisallowInterceptTouchEvent(true);
                progress = xToValue(event.getX());
                if (changeListener != null) {
                    changeListener.valueChanged(progress);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The position is read from the release point as well, and only the final listener
                // hears this last step, not the change listener.
                progress = xToValue(event.getX());
                invalidate();
                if (finalValueListener != null) {
                    finalValueListener.finalValue(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
