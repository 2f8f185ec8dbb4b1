/*
 * Keeps a list of local message and body pairs, the current pair, its two parts, an item and the
 * awaited result across a suspension. On resume it re-enters
 * ResendMessageUseCase.executeOnBackground with this object.
 */
package messages2;

import com.mobile.whitelabel.database.entity.messages.LocalMessage;
import com.mobile.whitelabel.models.messages.MessageBody;

import java.util.List;

import kotlin.Pair;

// Saved state of ResendMessageUseCase.retryMessage while it is suspended.
public final class PairContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public List<Pair<LocalMessage, MessageBody>> list;
        public Pair<LocalMessage, MessageBody> pair;
        public LocalMessage localMessage;
        public MessageBody body;
        public Object item;
        public Object result;
        public int label;
        public final ResendMessageUseCase owner;

        public PairContinuation(ResendMessageUseCase owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Sets label's sign bit while keeping its lower bits, before re-entry.
            this.label |= Integer.MIN_VALUE;
            return owner.executeOnBackground(null, this);
        }
    }
