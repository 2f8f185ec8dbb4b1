/*
 * Keeps an ApplicationResult, the message, an index and the label of
 * UpdateMessageUseCase.updateMessage across a suspension.
 */
package messages2;

import com.mobile.whitelabel.models.messages.message.Message;

// Saved state of UpdateMessageUseCase.updateMessage while it is suspended.
public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public results.ApplicationResult scope;
        public Message message;
        public int index;
        public Object value;
        public Object result;
        public int label;
        public final UpdateMessageUseCase owner;

        public ProcessContinuation(UpdateMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            // The resumed value goes into value; result is left unchanged here.
            this.value = o;
            // Sets label's sign bit while keeping its lower bits before re-entry.
            this.label |= Integer.MIN_VALUE;
            return owner.updateMessage(null, this);
        }
    }
