/*
 * Shared defaults: DEFAULT_SIZE, a unit density and a default layout built once in the static
 * block; offsetForItem converts an item index into a scroll offset for a given layout.
 */
package app.carousel;

import app.coroutines3.OrientationType;
import app.ui.units.ConstraintsFactory;

import animation.FlingConfig;

import counting.PositionLambda;

import kotlin.collections.m0_2;
import kotlin.coroutines.g_2;

import launcher.CoroutineLauncher;

import ranges.RangeUtils;

import scope.DownloadRequest2;

public abstract class ScrollDefaults {
   public static final float DEFAULT_SIZE = 56;
   public static final UnitDensity UNIT_DENSITY = new UnitDensity();
   public static final PairSelector DEFAULT_LAYOUT;

   static {
      m0_2 items = kotlin.collections.m0_2.a;
      OrientationType orientationType = OrientationType.Vertical;
      FlingConfig flingBehavior = FlingConfig.DEFAULT;
      PositionLambda positionLambda = new PositionLambda(3);
      DownloadRequest2 b = CoroutineLauncher.createScope(g_2.a);
      long b2 = ConstraintsFactory.create(0, 0, 15);
      DEFAULT_LAYOUT = new PairSelector(items, 0, 0, 0, 0, 0, 0, flingBehavior, positionLambda, b, UNIT_DENSITY, b2);
   }

   public static final long offsetForItem(PairSelector pair, int i) {
      int spacing = pair.spacing;
      long l = (long) i * (pair.itemSize + spacing);
      int before = -pair.paddingBefore;
      int after = pair.paddingAfter;
      // With index 5, itemSize 100, spacing 10 and no padding, this gives 550 - 10 = 540; with a
      // 400 viewport and a snap position clamped to 0, the offset is 540 - 400 = 140, and a
      // negative result becomes 0.
      long j = l + before + after - spacing;
      // Horizontal layouts keep the main-axis viewport size in the high 32 bits and other layouts
      // keep it in the low 32 bits.
      int viewport = (int) (pair.orientation == OrientationType.Horizontal ? pair.getViewportSize() >> 32 : pair.getViewportSize() & 4294967295L);
      long offset = j - (viewport - RangeUtils.clampInt(pair.snapPosition.position(viewport, pair.itemSize, before, after), 0, viewport));
      if (offset < 0L) {
         return 0L;
      }
      return offset;
   }
}
