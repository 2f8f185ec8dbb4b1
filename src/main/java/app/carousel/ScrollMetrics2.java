/*
 * Exposes a ScrollMetrics through the ScrollInfo interface, reading layout values on each call and
 * starting item scrolls through the metrics' scroll() at default priority. The reverse flag swaps
 * the two dimensions that getViewportSize reports.
 */
package app.carousel;

import app.actions.DispatchCoroutine;
import app.coroutines3.OrientationType;
import app.semantics.GridInfo;

import coroutine.ConnectionUtil;

import foundation.ScrollPriority;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import lazylayout.ScrollInfo;

public final class ScrollMetrics2 implements ScrollInfo {
    public final ScrollMetrics state;
    public final boolean reverse;

    public ScrollMetrics2(ScrollMetrics state, boolean reverse) {
        this.state = state;
        this.reverse = reverse;
    }

    @Override
    public final Object scrollToItem(int i, DispatchCoroutine dispatchCoroutine2) {
        ScrollMetrics metrics = state;
        metrics.getClass();
        // Returns COROUTINE_SUSPENDED when scroll() suspends and Unit otherwise, so the caller can
        // tell whether the jump is still pending.
        Object a2 = metrics.scroll(ScrollPriority.Default, new DispatchCoroutine(metrics, i, null, 4), dispatchCoroutine2);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (a2 != coroutineSingletons) {
            a2 = Unit.a;
        }
        return a2 == coroutineSingletons ? a2 : Unit.a;
    }

    @Override
    public final int getTrailingOffset() {
        ScrollMetrics metrics = state;
        // Vertical layouts read the viewport size from the low 32 bits and other layouts read it
        // from the high 32 bits.
        return (int) (metrics.getLayoutInfo().orientation == OrientationType.Vertical ? metrics.getLayoutInfo().getViewportSize() & 4294967295L : metrics.getLayoutInfo().getViewportSize() >> 32);
    }

    @Override
    public final int getLeadingOffset() {
        ScrollMetrics metrics = state;
        // paddingAfter minus paddingBefore, so a paddingBefore of 16 and a paddingAfter of 8 give
        // -8.
        return (-metrics.getLayoutInfo().paddingBefore) + metrics.getLayoutInfo().paddingAfter;
    }

    @Override
    public final GridInfo getViewportSize() {
        ScrollMetrics metrics = state;
        return reverse ? new GridInfo(metrics.getMaxValue(), 1) : new GridInfo(1, metrics.getMaxValue());
    }

    @Override
    public final float getSpacing() {
        return ConnectionUtil.currentScrollOffset(state);
    }

    @Override
    public final float getItemOffset() {
        ScrollMetrics metrics = state;
        // Offset for the index one past the last item, computed with ScrollDefaults.offsetForItem.
        return (float) ScrollDefaults.offsetForItem(metrics.getLayoutInfo(), metrics.getMaxValue());
    }
}
