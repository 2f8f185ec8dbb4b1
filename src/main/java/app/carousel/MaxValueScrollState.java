/*
 * ScrollMetrics whose item count is kept as derived state built from the supplied function;
 * getMaxValue reads that state, which holds a Function0, and invokes it on every call to get the
 * current count.
 */
package app.carousel;

import app.bridge2.ValueHolder;
import app.functions.RestoreFunction;
import app.functions.SwitchFunction;
import app.snapshot.ComposerUtils;
import app.snapshot.MutableObjectState;

import kotlin.jvm.functions.Function0;

import saveable.SaverFactory;

public final class MaxValueScrollState extends ScrollMetrics {
   public static final ValueHolder SAVER = SaverFactory.create(new SwitchFunction(6), new RestoreFunction(24));
   public final MutableObjectState maxValue;

   public MaxValueScrollState(int i, float f, Function0 function0) {
      super(f, i);
      this.maxValue = ComposerUtils.deriveState(function0);
   }

   @Override
   public final int getMaxValue() {
      return ((Number) ((Function0) this.maxValue.getValue()).invoke()).intValue();
   }
}
