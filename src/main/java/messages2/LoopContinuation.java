/*
 * Keeps the iterator, a count, a loop index and the awaited result of
 * MarkMessagesSeenUseCase.markMessagesSeen across a suspension.
 */
package messages2;

import java.util.Iterator;

// Saved state of MarkMessagesSeenUseCase.markMessagesSeen while it is suspended.
public final class LoopContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Iterator<?> iterator;
        public int count;
        public int index;
        public Object result;
        public int label;
        public final MarkMessagesSeenUseCase owner;

        public LoopContinuation(MarkMessagesSeenUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit, keeping the lower bits, before markMessagesSeen is re-entered
            // with 0 and this object.
            this.label |= Integer.MIN_VALUE;
            return owner.markMessagesSeen(0, this);
        }
    }
