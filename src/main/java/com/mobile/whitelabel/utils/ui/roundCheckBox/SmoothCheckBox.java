/*
 * Draws a round check box whose state lives in checked and whose look follows fillFraction, a 0 to
 * 1 value that onDraw turns into the radius of the filled circle and, at 1, a tick. Every state
 * change goes through setChecked(boolean, boolean). Taps and the animated setters pass true, while
 * the Checkable setter and state restore pass false. With animation, a ValueAnimator moves
 * fillFraction from its current value to the target and redraws on each frame; otherwise the value
 * jumps. The checked flag and the listener call change at once, so the listener sees the new state
 * before the fill finishes.
 */
package com.mobile.whitelabel.utils.ui.roundCheckBox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.tenantcloud.tenant.R;

/**
 * Round check box: an outlined circle that fills with the accent colour and shows a tick when
 * checked. A click toggles it; setting the state with animation grows the fill from the centre.
 */
public class SmoothCheckBox extends View implements Checkable {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private static final String KEY_INSTANCE_STATE = "instance_state";
    private static final String KEY_CHECKED = "checked";
    private static final int ANIMATION_DURATION = 300;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /**
     * Pixel size of 22 dp that onMeasure uses when the layout leaves the size open; at density 2
     * it is 44 px.
     */
    private final int defaultSize;
    private boolean checked;
    /** 0 = empty circle, 1 = fully filled with the tick shown. */
    private float fillFraction;
    /**
     * The running fill animation, or null; setChecked cancels it before starting another, so two
     * animators never write fillFraction at the same time.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultSize = (int) (22 * density);
        int accent = context.getColor(R.color.color_accent);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        strokePaint.setColor(Color.parseColor("#DFDFDF"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(accent);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setColor(Color.WHITE);
        setClickable(true);
        // A tap calls toggle, which always takes the animated path.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** Sets the state, animating the fill when [animate] is true and the box is on screen. */
    public void setChecked(boolean checked, boolean animate) {
        // Cancelling first keeps an earlier animation from overwriting fillFraction after the new
        // target is chosen; a new animation starts from wherever the old one stopped.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // changed is false when the box is set to the state it already has; then no animation runs
        // and the listener is not called, but the fill still snaps to the target.
        boolean changed = this.checked != checked;
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (animate && isAttachedToWindow() && changed) {
            // Starting from fillFraction rather than from 0 or 1 lets a reversal shrink from the
            // current size; for example, unchecking at 0.6 animates 0.6 to 0 over the full 300 ms.
            animator = ValueAnimator.ofFloat(fillFraction, target);
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fillFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            fillFraction = target;
            invalidate();
        }
        // The listener fires right after the state is stored, before any animation ends.
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    /** Same as setChecked(checked, true). */
    public void setCheckedAnimated(boolean checked) {
        setChecked(checked, true);
    }

    /** Same as setChecked(checked, true). */
    public void updateChecked(boolean checked) {
        setChecked(checked, true);
    }

    /** Same as setChecked(checked, true). */
    public void setCheckedState(boolean checked) {
        setChecked(checked, true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps defaultSize unless the spec is exact or its at-most limit is smaller.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec),
                resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is subtracted so the outline stays inside the view; a 44 px view at
        // density 2 gives cx 22, stroke 3 and radius 19.
        float radius = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        // A view too small to hold the stroke draws nothing at all.
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, strokePaint);
        if (fillFraction > 0f) {
            // The fill grows from the centre; at fillFraction 0.5 with radius 19 it is drawn with
            // radius 9.5.
            canvas.drawCircle(cx, cy, radius * fillFraction, fillPaint);
        }
        // The tick shows only at a full fill, so it appears on the last frame of checking and
        // vanishes on the first frame of unchecking.
        if (fillFraction >= 1f) {
            // The tick points are fractions of the radius, so the path is rebuilt on each draw to
            // follow the current size while the one Path object is reused.
            tickPath.reset();
            tickPath.moveTo(cx - radius * 0.45f, cy);
            tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
            tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The super state and the checked flag share one Bundle, and onRestoreInstanceState reads
        // them back under the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putBoolean(KEY_CHECKED, checked);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Restore goes through setChecked without animation, so the fill shows full or empty
            // at once; the listener is called if the restored state differs from the current one.
            setChecked(bundle.getBoolean(KEY_CHECKED), false);
            super.onRestoreInstanceState(bundle.getParcelable(KEY_INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);
    }
}
