/*
 * Adapts a ScrollMetrics to LazyLayoutInfo by reading its current index, its item count and its
 * measured layout afresh on each call.
 */
package app.carousel;

import kotlin.collections.CollectionsKt;

import layoututil.TextSanitizer;

import lazylayout.LazyLayoutInfo;

public final class LazyLayoutInfoProvider implements LazyLayoutInfo {
   public final ScrollMetrics state;

   public LazyLayoutInfoProvider(ScrollMetrics metrics) {
      this.state = metrics;
   }

   @Override
   public final int getFirstIndex() {
      // A negative currentIndex is reported as 0.
      return Math.max(0, this.state.currentIndex);
   }

   @Override
   public final int getItemCount() {
      return this.state.getMaxValue();
   }

   @Override
   public final int getLastVisibleIndex() {
      // Capped at getMaxValue() - 1, so the index never exceeds the last item.
      return Math.min(this.state.getMaxValue() - 1, ((MeasuredItem) (MeasuredItemLayout) CollectionsKt.Z(this.state.getLayoutInfo().visibleItems)).index);
   }

   @Override
   public final boolean hasVisibleItems() {
      return !this.state.getLayoutInfo().visibleItems.isEmpty();
   }

   @Override
   public final int getVisibleItemsPerPage() {
      ScrollMetrics metrics = this.state;
      if (metrics.getLayoutInfo().visibleItems.size() == 0) {
         return 0;
      }
      // Counts whole items per viewport: a viewport of 1000 with item size 300 and spacing 20
      // gives 1000 / 320 = 3, and a zero span or a quotient below 1 gives 1.
      int l = TextSanitizer.viewportSize(metrics.getLayoutInfo());
      int i = metrics.getLayoutInfo().itemSize + metrics.getLayoutInfo().spacing;
      if (i == 0) {
         return 1;
      }
      int i2 = l / i;
      return i2 < 1 ? 1 : i2;
   }
}
