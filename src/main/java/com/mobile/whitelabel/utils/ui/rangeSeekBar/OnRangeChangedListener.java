package com.mobile.whitelabel.utils.ui.rangeSeekBar;

/** Told when the selected range of a [RangeSeekBar] moves and when a thumb is grabbed or let go. */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
