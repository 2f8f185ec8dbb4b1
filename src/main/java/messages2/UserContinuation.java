/*
 * Keeps a body list, a user, the current body and awaited values across a suspension, and on
 * resume re-enters BuildOutgoingMessageUseCase.executeOnBackground with this object.
 */
package messages2;

import com.mobile.whitelabel.models.messages.MessageBody;
import com.mobile.whitelabel.models.user.User;

import java.util.List;

// Saved state of BuildOutgoingMessageUseCase.buildOutgoingMessage while it is suspended.
public final class UserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public List<MessageBody> list;
        public User user;
        public MessageBody body;
        public Object result;
        public Object value;
        public int label;
        public int flag;
        public final BuildOutgoingMessageUseCase owner;

        public UserContinuation(BuildOutgoingMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            // The resumed value lands in value, not result.
            this.value = o;
            // The sign bit is set on flag, not label, so label keeps its bits.
            this.flag |= Integer.MIN_VALUE;
            return owner.executeOnBackground(null, this);
        }
    }
