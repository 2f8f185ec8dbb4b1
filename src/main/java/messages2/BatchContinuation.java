/*
 * Carries the locals of BatchProcessor.processBatch across a suspension: the message iterator,
 * current message, block, index and awaited result.
 */
package messages2;

import batch.BatchProcessor;

import com.mobile.whitelabel.models.messages.message.Message;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;

// Saved state of BatchProcessor.processBatch while it is suspended.
public final class BatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
        public Iterator<Message> iterator;
        public Message message;
        public Function2 block;
        public int index;
        public Object result;
        public int label;
        public final BatchProcessor owner;

        public BatchContinuation(BatchProcessor owner, kotlin.coroutines.Continuation<Object> cc) { super(cc); this.owner = owner; }

        @Override
        public final Object invokeSuspend(Object o) {
            // Stores the value the awaited call resumed with.
            this.result = o;
            // Sets the sign bit of label while keeping its lower bits, so label turns negative
            // before processBatch is re-entered.
            this.label |= Integer.MIN_VALUE;
            return owner.processBatch(null, null, null, this);
        }
    }
