/*
 * Turns drags and taps on a track into a lower and an upper value between minProgress and
 * maxProgress. Each thumb keeps its place as a fraction from 0 to 1: currentValues turns the
 * fractions into values, and setValues, setRange and moveThumb turn values or touches back into
 * fractions that stay at least minInterval apart. onSizeChanged sets the track's edges, and
 * drawing, touch mapping and thumb placement all rely on them. The listener hears programmatic
 * changes with isFromUser false and drags with true.
 */
package com.mobile.whitelabel.utils.ui.rangeSeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tenantcloud.tenant.R;

import app.seekbar.RangeSeekBarSavedState;
import app.seekbar.RangeSeekBarThumb;
import app.seekbar.ThumbState;

/**
 * Two-thumb range bar (the price filter): a track from minProgress to maxProgress with a left
 * thumb for the lower bound and a right thumb for the upper bound, kept at least minInterval
 * apart. Each thumb is drawn by a [RangeSeekBarThumb]; the selected part of the track is drawn in
 * the accent colour.
 */
public class RangeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF trackRect = new RectF();
    private int progressColor;
    private int progressDefaultColor;
    private final RangeSeekBarThumb leftThumb;
    private final RangeSeekBarThumb rightThumb;
    /**
     * getRangeSeekBarState overwrites and returns this same pair on each call.
     */
    private final ThumbState[] states = new ThumbState[]{new ThumbState(), new ThumbState()};
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private int progressLeft;
    private int progressTop;
    private int progressRight;
    private int progressBottom;
    private int progressHeight;
    private int progressWidth;
    private int progressPaddingRight;
    private RangeSeekBarThumb currTouchThumb;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The default track height is 2 dp in pixels, and a height set in the layout replaces it.
        progressHeight = (int) (2 * density);
        progressColor = context.getColor(R.color.color_accent);
        progressDefaultColor = Color.parseColor("#D7D7D7");
        if (attrs != null) {
            // Bounds, least distance and track look may come from the layout (rsb_* attributes).
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
            minProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_min, minProgress);
            maxProgress = a.getFloat(R.styleable.RangeSeekBar_rsb_max, maxProgress);
            minInterval = a.getFloat(R.styleable.RangeSeekBar_rsb_min_interval, minInterval);
            progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, progressColor);
            progressDefaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, progressDefaultColor);
            progressHeight = (int) a.getDimension(R.styleable.RangeSeekBar_rsb_progress_height, progressHeight);
            a.recycle();
        }
        leftThumb = new RangeSeekBarThumb(this, attrs, true);
        rightThumb = new RangeSeekBarThumb(this, attrs, false);
        // The right thumb starts at the track's upper end, so the first selection reaches
        // maxProgress.
        rightThumb.setProgress(1f);
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getProgressLeft() {
        return progressLeft;
    }

    public int getProgressTop() {
        return progressTop;
    }

    public int getProgressHeight() {
        return progressHeight;
    }

    public int getProgressPaddingRight() {
        return progressPaddingRight;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getMinInterval() {
        return minInterval;
    }

    public RangeSeekBarThumb getLeftSeekBar() {
        return leftThumb;
    }

    public RangeSeekBarThumb getRightSeekBar() {
        return rightThumb;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the bounds of the bar and the least distance between the thumbs; the values stay. */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0 || minInterval > max - min) {
            throw new IllegalArgumentException("setRange() interval must be between 0 and max - min");
        }
        // The values are read under the old bounds and applied under the new ones, so the thumbs
        // keep their values, not their fractions. With 0..100 and thumbs at 20 and 80, setRange(0,
        // 200, 0) leaves them at 20 and 80, which are now fractions 0.1 and 0.4.
        float[] values = currentValues();
        this.minProgress = min;
        this.maxProgress = max;
        this.minInterval = minInterval;
        setValues(values[0], values[1]);
    }

    /** Moves both thumbs to the given values (clamped to the range) and tells the listener. */
    public void setValues(float leftValue, float rightValue) {
        float left = Math.min(leftValue, rightValue);
        float right = Math.max(leftValue, rightValue);
        left = clamp(left);
        right = clamp(right);
        // When the thumbs are too close, left moves down to right minus minInterval (not below
        // minProgress), then right moves up to at least left plus minInterval. With 0..100 and
        // minInterval 10, setValues(95, 98) gives 88..98 and setValues(2, 4) gives 0..10.
        if (right - left < minInterval) {
            left = Math.max(minProgress, right - minInterval);
            right = Math.max(right, clamp(left + minInterval));
        }
        float range = maxProgress - minProgress;
        leftThumb.setProgress((left - minProgress) / range);
        rightThumb.setProgress((right - minProgress) / range);
        invalidate();
        // The listener gets isFromUser false, with values read back from the stored fractions
        // rather than taken from the arguments.
        if (listener != null) {
            float[] values = currentValues();
            listener.onRangeChanged(this, values[0], values[1], false);
        }
    }

    /** Same as setValues: selects the range from leftValue to rightValue. */
    public void setSelectedRange(float leftValue, float rightValue) {
        setValues(leftValue, rightValue);
    }

    /** Value and label of the left (index 0) and the right (index 1) thumb. */
    public ThumbState[] getRangeSeekBarState() {
        float[] values = currentValues();
        for (int i = 0; i < 2; i++) {
            ThumbState state = states[i];
            state.value = values[i];
            // The label is the value rounded to a whole number, and isMin and isMax need an exact
            // float match with the bounds.
            state.text = String.valueOf(Math.round(values[i]));
            state.isMin = values[i] == minProgress;
            state.isMax = values[i] == maxProgress;
        }
        return states;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float[] currentValues() {
        float range = maxProgress - minProgress;
        // A fraction maps linearly onto the bounds: with 0..1000, a progress of 0.25 is 250.
        return new float[]{minProgress + range * leftThumb.progress, minProgress + range * rightThumb.progress};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int thumbHeight = (int) Math.max(leftThumb.getThumbScaledHeight(), rightThumb.getThumbScaledHeight());
        int height = thumbHeight + getPaddingTop() + getPaddingBottom();
        // The indicator height is added unless the left thumb's mode is 1; only the left thumb's
        // mode is checked.
        if (leftThumb.mode != 1) {
            height += leftThumb.getIndicatorHeight();
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track is inset by half the wider thumb on each side, so a thumb at either end stays
        // inside the view. A width of 400, side paddings of 16 and a thumb width of 40 give
        // progressLeft 36, progressRight 364 and progressWidth 328.
        int half = (int) (Math.max(leftThumb.getThumbScaledWidth(), rightThumb.getThumbScaledWidth()) / 2);
        progressLeft = getPaddingLeft() + half;
        progressPaddingRight = getPaddingRight() + half;
        progressRight = w - progressPaddingRight;
        progressWidth = Math.max(0, progressRight - progressLeft);
        int thumbHeight = (int) Math.max(leftThumb.getThumbScaledHeight(), rightThumb.getThumbScaledHeight());
        // The thumbs' centre line sits half a thumb above the bottom padding, and the track is
        // centred on that line.
        int centerY = h - getPaddingBottom() - thumbHeight / 2;
        progressTop = centerY - progressHeight / 2;
        progressBottom = progressTop + progressHeight;
        // Both thumbs get the same origin: the track's left edge and the centre line.
        leftThumb.setPosition(progressLeft, centerY);
        rightThumb.setPosition(progressLeft, centerY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = progressHeight / 2f;
        paint.setStyle(Paint.Style.FILL);
        // The full track is drawn first in the default colour with round ends, then the span
        // between the two fractions in the progress colour, then the thumbs on top.
        paint.setColor(progressDefaultColor);
        trackRect.set(progressLeft, progressTop, progressRight, progressBottom);
        canvas.drawRoundRect(trackRect, radius, radius, paint);
        paint.setColor(progressColor);
        trackRect.set(progressLeft + progressWidth * leftThumb.progress, progressTop,
                progressLeft + progressWidth * rightThumb.progress, progressBottom);
        canvas.drawRect(trackRect, paint);
        leftThumb.draw2(canvas);
        rightThumb.draw2(canvas);
    }

    private float touchProgress(float x) {
        // Before layout, or when there is no room for a track, every touch maps to 0 instead of
        // dividing by zero.
        if (progressWidth <= 0) {
            return 0f;
        }
        // With progressLeft 36 and progressWidth 328, an x of 200 gives 0.5; touches past either
        // end clamp to 0 or 1.
        return Math.max(0f, Math.min(1f, (x - progressLeft) / progressWidth));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // The right thumb is hit-tested first, so where both thumbs' areas overlap the
                // right one is grabbed.
                if (rightThumb.isInside(x, y)) {
                    currTouchThumb = rightThumb;
                } else if (leftThumb.isInside(x, y)) {
                    currTouchThumb = leftThumb;
                } else {
                    float p = touchProgress(x);
                    // A touch off both thumbs grabs the nearer one by fraction, and the left one
                    // on a tie: with thumbs at 0.2 and 0.6, a touch at 0.4 takes the left thumb.
                    currTouchThumb = Math.abs(p - leftThumb.progress) <= Math.abs(p - rightThumb.progress)
                            ? leftThumb : rightThumb;
                }
                // This keeps a scrolling parent from taking over the gesture while a thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                currTouchThumb.setPressed(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, currTouchThumb == leftThumb);
                }
                // The grabbed thumb jumps to the touch point at once, before any move.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (currTouchThumb != null) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currTouchThumb != null) {
                    currTouchThumb.setPressed(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, currTouchThumb == leftThumb);
                    }
                    currTouchThumb = null;
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        float range = maxProgress - minProgress;
        // The gap is minInterval as a fraction of the track, and each thumb stops that far from
        // the other. With 0..1000 and minInterval 100 the gap is 0.1, so with the right thumb at
        // 0.5, dragging the left thumb to 0.45 leaves it at 0.4.
        float gap = range <= 0 ? 0 : minInterval / range;
        float p = touchProgress(x);
        if (currTouchThumb == leftThumb) {
            leftThumb.setProgress(Math.min(p, rightThumb.progress - gap));
        } else {
            rightThumb.setProgress(Math.max(p, leftThumb.progress + gap));
        }
        invalidate();
        if (listener != null) {
            float[] values = currentValues();
            // Drags reach the listener with isFromUser true on each move.
            listener.onRangeChanged(this, values[0], values[1], true);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        RangeSeekBarSavedState state = new RangeSeekBarSavedState(super.onSaveInstanceState());
        float[] values = currentValues();
        // The saved state holds the bounds, the least distance and the two thumb values: the left
        // value as progressPosition and the right as scale.
        state.minValue = minProgress;
        state.maxValue = maxProgress;
        state.offset = minInterval;
        state.progressPosition = values[0];
        state.scale = values[1];
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof RangeSeekBarSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        RangeSeekBarSavedState saved = (RangeSeekBarSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        minProgress = saved.minValue;
        maxProgress = saved.maxValue;
        minInterval = saved.offset;
        // The bounds come back first, so setValues clamps and spaces the saved values under them;
        // the listener then hears the restored range with isFromUser false.
        setValues(saved.progressPosition, saved.scale);
    }
}
