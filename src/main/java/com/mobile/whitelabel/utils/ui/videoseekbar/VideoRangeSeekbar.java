/*
 * Draws and drives a range selector over minValue to maxValue: two thumbs bound selectedMin and
 * selectedMax, and the span outside them is shaded. Callers set bounds and start values through
 * chained setters and then call apply, the one place where start values become the selection.
 * valueToX and xToValue map between values and pixels across the width left after padding and one
 * thumb width on each side, so both thumbs fit at the ends. A touch picks the nearer thumb on
 * down, moves it while dragging with change callbacks, and sends the final range on up or cancel.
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
 * Trim range bar of the video editor: two thumbs between 0 and maxValue (seconds) marking the
 * start and the end of the part kept. The parts outside the range are shaded; moving a thumb
 * reports the range while dragging and once more on release.
 */
public class VideoRangeSeekbar extends View {

    public interface OnRangeSeekbarChangeListener {
        void valueChanged(Number minValue, Number maxValue);
    }

    public interface OnRangeSeekbarFinalValueListener {
        void finalValue(Number minValue, Number maxValue);
    }

    /**
     * Which thumb the current touch is moving; NONE between gestures.
     */
    private static final int NONE = 0;
    private static final int MIN = 1;
    private static final int MAX = 2;

    private final Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private final float frameWidth;
    private float minValue = 0f;
    private float maxValue = 100f;
    /**
     * Start values are kept apart from the selection and take effect only in apply, so the chained
     * setters can run in any order before it.
     */
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int pressedThumb = NONE;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public VideoRangeSeekbar(Context context) {
        this(context, null);
    }

    public VideoRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = 12 * density;
        frameWidth = 2 * density;
        controlPaint.setColor(Color.WHITE);
        outRangePaint.setColor(Color.argb(160, 0, 0, 0));
    }

    public VideoRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public VideoRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public VideoRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public VideoRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Takes the start values set before as the selected range, within the bounds, and redraws. */
    public void apply() {
        selectedMin = clamp(minStartValue);
        // The end is clamped and then raised to at least the start, keeping selectedMin <=
        // selectedMax; bounds 0–60 with starts 50 and 40 give the range 50–50.
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        invalidate();
    }

    public Number getSelectedMinValue() {
        return selectedMin;
    }

    public Number getSelectedMaxValue() {
        return selectedMax;
    }

    public void setControlColor(int color) {
        controlPaint.setColor(color);
        invalidate();
    }

    public void setOutRangeColor(int color) {
        outRangePaint.setColor(color);
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.changeListener = listener;
        if (listener != null) {
            // The new listener receives the current range at once, without waiting for a drag.
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        this.finalValueListener = listener;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float usableWidth() {
        // Two thumb widths come off because the min thumb sits left of its value and the max thumb
        // right of its value; the 1 px floor avoids dividing by zero before layout, when getWidth
        // is 0.
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbWidth);
    }

    private float valueToX(float value) {
        float range = maxValue - minValue;
        // An empty or inverted range maps every value to the left edge instead of dividing by
        // zero. With range 0–60, width 300 px, no padding and a 24 px thumb, usable width is 252
        // and value 30 gives x = 24 + 0.5 × 252 = 150.
        float fraction = range <= 0 ? 0 : (value - minValue) / range;
        return getPaddingLeft() + thumbWidth + fraction * usableWidth();
    }

    private float xToValue(float x) {
        float fraction = (x - getPaddingLeft() - thumbWidth) / usableWidth();
        // The fraction is clamped so a drag past either end yields the bound, never a value
        // outside it.
        fraction = Math.max(0f, Math.min(1f, fraction));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getResources().getDisplayMetrics().density * 56);
        // Width takes whatever the parent offers; height defaults to 56 dp unless the spec forces
        // another size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = valueToX(selectedMin);
        float right = valueToX(selectedMax);
        // Each shade runs from the padding edge to the outer edge of its thumb, so the thumbs are
        // never covered.
        canvas.drawRect(getPaddingLeft(), top, left - thumbWidth, bottom, outRangePaint);
        canvas.drawRect(right + thumbWidth, top, getWidth() - getPaddingRight(), bottom, outRangePaint);
        canvas.drawRect(left - thumbWidth, top, left, bottom, controlPaint);
        canvas.drawRect(right, top, right + thumbWidth, bottom, controlPaint);
        // These two thin bars join the thumbs into a frame around the selected span.
        canvas.drawRect(left, top, right, top + frameWidth, controlPaint);
        canvas.drawRect(left, bottom - frameWidth, right, bottom, controlPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Distances are measured to each thumb's centre, since the min thumb is drawn left
                // of its value x and the max thumb right of it; a tie goes to the min thumb.
                float dMin = Math.abs(x - (valueToX(selectedMin) - thumbWidth / 2));
                float dMax = Math.abs(x - (valueToX(selectedMax) + thumbWidth / 2));
                pressedThumb = dMin <= dMax ? MIN : MAX;
                // Stops scrolling parents from taking over the gesture while a thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == MIN) {
                    // Half a thumb is added back because the finger is on the thumb's centre while
                    // the value sits at its inner edge; capping by the other value keeps the
                    // thumbs from crossing.
                    selectedMin = Math.min(xToValue(x + thumbWidth / 2), selectedMax);
                } else if (pressedThumb == MAX) {
                    selectedMax = Math.max(xToValue(x - thumbWidth / 2), selectedMin);
                }
                if (changeListener != null) {
                    changeListener.valueChanged(selectedMin, selectedMax);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The final listener gets the range once per gesture, including a cancelled one.
                pressedThumb = NONE;
                if (finalValueListener != null) {
                    finalValueListener.finalValue(selectedMin, selectedMax);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
