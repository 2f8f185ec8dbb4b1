/*
 * Keeps the awaited result and label of TransactionUseCase.runInTransaction across a suspension;
 * it has no other locals.
 */
package messages2;

// Saved state of TransactionUseCase.runInTransaction while it is suspended.
public final class ClearContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Object result;
        public int label;
        public final TransactionUseCase owner;

        public ClearContinuation(TransactionUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit, keeping its lower bits, before runInTransaction is
            // re-entered.
            this.label |= Integer.MIN_VALUE;
            return owner.runInTransaction(null, this);
        }
    }
