/*
 * Keeps an iterator, loop index, awaited result and label across a suspension, and on resume
 * re-enters ResendMessageUseCase.markAsRetrying with this object.
 */
package messages2;

import java.util.Iterator;

// Saved state of ResendMessageUseCase.markAllRetrying while it is suspended.
public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Iterator iterator;
        public int index;
        public Object result;
        public int label;
        public final ResendMessageUseCase owner;

        public IteratorContinuation(ResendMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit while keeping its lower bits, so label reads negative on
            // re-entry.
            this.label |= Integer.MIN_VALUE;
            return owner.markAsRetrying(null, this);
        }
    }
