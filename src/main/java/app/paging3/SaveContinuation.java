/*
 * Suspended-call frame for UpdateEmergencyContactUseCase.updateContactByModel that keeps an int in
 * I$0 and the result; invokeSuspend re-enters that method with this frame after setting label's
 * sign bit.
 */
package app.paging3;

import continuation.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
   public int I$0;
   public Object result;
   public int label;
   public final UpdateEmergencyContactUseCase this$0;

   public SaveContinuation(UpdateEmergencyContactUseCase define, ContinuationImpl continuation) {
      super(continuation);
      this.this$0 = define;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.updateContactByModel(null, 0, this);
   }
}
