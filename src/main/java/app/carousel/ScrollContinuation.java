/*
 * Suspended-call frame for ScrollMetrics.runScroll that keeps the metrics, the scroll priority and
 * the block across suspension in L$0 to L$2. invokeSuspend stores the result, sets label's sign
 * bit and calls runScroll again with this frame and null arguments.
 */
package app.carousel;

import continuation.ContinuationImpl;
import continuation.SuspendLambda;
import coroutine.CoroutineContinuation;
import foundation.ScrollPriority;

public final class ScrollContinuation extends ContinuationImpl {
   public ScrollMetrics L$0;
   public ScrollPriority L$1;
   public SuspendLambda L$2;
   public Object result;
   public int label;
   public final ScrollMetrics this$0;

   public ScrollContinuation(ScrollMetrics metrics, CoroutineContinuation coroutineContinuation) {
      super(coroutineContinuation);
      this.this$0 = metrics;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return ScrollMetrics.runScroll(this.this$0, null, null, this);
   }
}
