/*
 * Keeps an ApplicationResult, a LocalMessage, the awaited result and the label across a
 * suspension; on resume it re-enters DeleteMessageUseCase.deleteMessage.
 */
package messages2;

import com.mobile.whitelabel.database.entity.messages.LocalMessage;

// Saved state of DeleteMessageUseCase.deleteMessage while it is suspended.
public final class SendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public results.ApplicationResult scope;
        public LocalMessage localMessage;
        public Object result;
        public int label;
        public final DeleteMessageUseCase owner;

        public SendContinuation(DeleteMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit while keeping its lower bits, before deleteMessage runs again
            // with this object.
            this.label |= Integer.MIN_VALUE;
            return owner.deleteMessage(null, this);
        }
    }
