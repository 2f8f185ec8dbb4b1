/*
 * Supplies carousel indices from a ScrollMetrics on demand, choosing the quantity by _index. Cases
 * 0, 1 and any other value give the item count, 2 gives the target or settled index, and 3 gives
 * the index to report.
 */
package app.carousel;

import app.snapshot.ComposerRecord;
import app.snapshot.IntState;

import kotlin.jvm.functions.Function0;

public final class ScrollPositionSupplier implements Function0 {
    public final int _index;

    public final ScrollMetrics _metrics;

    public ScrollPositionSupplier(ScrollMetrics metrics, int index) {
        _index = index;
        _metrics = metrics;
    }

    @Override
    public Object invoke() {
        switch (_index) {
            case 0:
                return _metrics.getMaxValue();
            case 1:
                return _metrics.getMaxValue();
            case 2:
                return _metrics.scrollableState.isScrolling() ? Integer.valueOf(_metrics.targetIndex.getIntValue()) : Integer.valueOf(((IntState) _metrics.position.c).getIntValue());
            case 3:
                // While scrolling with no requested index (-1), the threshold is min(toPx(56),
                // span / 2) / span; with a span of 200 and toPx giving 56 that is 0.28. A fraction
                // of 0.3 then gives currentIndex + 1 when forwardState is true and currentIndex
                // otherwise, a fraction below the threshold gives the settled index, and every
                // case goes through coerceIndex.
                return Integer.valueOf(_metrics.coerceIndex(_metrics.scrollableState.isScrolling() ? (_metrics.requestedIndex.getIntValue() == -1) ? (Math.abs(((ComposerRecord) _metrics.position.d).getFloatValue()) >= Math.abs(Math.min(_metrics.density.toPx(ScrollDefaults.DEFAULT_SIZE), _metrics.getItemSpan() / 2.0f) / _metrics.getItemSpan())) ? ((Boolean) _metrics.forwardState.getValue()).booleanValue() ? _metrics.currentIndex + 1 : _metrics.currentIndex : ((IntState) _metrics.position.c).getIntValue() : _metrics.requestedIndex.getIntValue() : ((IntState) _metrics.position.c).getIntValue()));
            default:
                return _metrics.getMaxValue();
        }
    }
}
