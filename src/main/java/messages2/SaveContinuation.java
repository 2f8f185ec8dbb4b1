/*
 * Keeps the message, a LocalMessage, the awaited result and the label of
 * SaveMessageUseCase.saveMessage across a suspension.
 */
package messages2;

import com.mobile.whitelabel.database.entity.messages.LocalMessage;
import com.mobile.whitelabel.models.messages.message.Message;

// Saved state of SaveMessageUseCase.saveMessage while it is suspended.
public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Message message;
        public LocalMessage localMessage;
        public Object result;
        public int label;
        public final SaveMessageUseCase owner;

        public SaveContinuation(SaveMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit while keeping its lower bits, so label is negative when
            // saveMessage is re-entered with this object.
            this.label |= Integer.MIN_VALUE;
            return owner.saveMessage(null, this);
        }
    }
