/*
 * Nested-scroll connection over a ScrollMetrics that receives offsets as two floats packed into
 * one long. Before a scroll from source 1, while the position fraction is off zero, the carousel
 * consumes a clamped part of the high-bit component. After a scroll from source 2 with a non-zero
 * high-bit component, the scroll is cancelled. After a fling, it returns a velocity that
 * VelocityValue.copyWith builds from the available one.
 */
package app.carousel;

import app.coroutines3.OrientationType;
import app.snapshot.ComposerRecord;
import app.ui.units.VelocityValue;

import coroutine.CoroutineContinuation;

import java.util.concurrent.CancellationException;

import nestedscroll.NestedScrollConnection;

import ranges.RangeUtils;

public final class NestedScrollHandler implements NestedScrollConnection {
   public final ScrollMetrics state;

   public NestedScrollHandler(ScrollMetrics metrics) {
      OrientationType orientationType = OrientationType.Vertical;
      this.state = metrics;
   }

   @Override
   public final Object onPostFling(long j, long j2, CoroutineContinuation coroutineContinuation) {
      OrientationType orientationType = OrientationType.Vertical;
      OrientationType orientationType2 = OrientationType.Vertical;
      return new VelocityValue(VelocityValue.copyWith(j2, 0.0f, 0.0f, 1));
   }

   @Override
   public final long onPostScroll(long branch, int i, long offset) {
      // The orientation test compares the constant with itself, so the high 32 bits are always the
      // ones read.
      if (i == 2 && (OrientationType.Vertical == OrientationType.Vertical ? Float.intBitsToFloat((int) (offset >> 32)) : Float.intBitsToFloat((int) (offset & 4294967295L))) != 0.0f) {
         throw new CancellationException("Scroll cancelled");
      }
      return 0L;
   }

   @Override
   public final long onPreScroll(int i, long offset) {
      OrientationType orientationType = OrientationType.Vertical;
      if (i == 1) {
         ScrollMetrics metrics = this.state;
         com.google.android.gms.common.api.internal.a0_2 position = metrics.position;
         if (Math.abs(((ComposerRecord) position.d).getFloatValue()) > 1e-06) {
            int highBits = (int) (offset >> 32);
            if (Math.abs(Float.intBitsToFloat(highBits)) > 0.0f) {
               // Bounds for the carousel's share: with a fraction of 0.25, an item span of 100 and
               // item size plus spacing of 100, f = 25 and f2 = -75, and the swap below orders
               // them as -75 and 25.
               float f = ((ComposerRecord) position.d).getFloatValue() * metrics.getItemSpan();
               float f2 = (metrics.getLayoutInfo().itemSize + metrics.getLayoutInfo().spacing) * -Math.signum(((ComposerRecord) position.d).getFloatValue()) + f;
               // keep the lower bound first
               if (((ComposerRecord) position.d).getFloatValue() > 0.0f) {
                  float swap = f2;
                  f2 = f;
                  f = swap;
               }
               float delta = -RangeUtils.clamp(Float.intBitsToFloat(highBits), f, f2);
               float consumed = -metrics.scrollableState.dispatchDelta(delta);
               OrientationType orientationType2 = OrientationType.Vertical;
               float intBitsToFloat = Float.intBitsToFloat((int) (offset & 4294967295L));
               long consumedBits = Float.floatToRawIntBits(consumed);
               // Reports the consumed amount in the high bits and passes the incoming low-bit
               // value back unchanged.
               return Float.floatToRawIntBits(intBitsToFloat) & 4294967295L | consumedBits << 32;
            }
         }
      }
      return 0L;
   }
}
