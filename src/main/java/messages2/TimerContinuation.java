/*
 * Keeps a long time value, the awaited result and the label of SyncMessageUseCase.syncMessage
 * across a suspension.
 */
package messages2;

// Saved state of SyncMessageUseCase.syncMessage while it is suspended.
public final class TimerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public long time;
        public Object result;
        public int label;
        public final SyncMessageUseCase owner;

        public TimerContinuation(SyncMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit, keeping its lower bits, before syncMessage is re-entered with
            // 0L.
            this.label |= Integer.MIN_VALUE;
            return owner.syncMessage(0L, this);
        }
    }
