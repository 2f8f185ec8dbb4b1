/*
 * Suspended-call frame for SliderDragController.fling: it keeps the resumed result and label, and
 * invokeSuspend re-enters fling with this frame after setting label's sign bit.
 */
package app.carousel;

import continuation.ContinuationImpl;

public final class FlingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SliderDragController this$0;

   public FlingContinuation(SliderDragController dragController, ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.this$0 = dragController;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fling(null, 0.0f, this);
   }
}
