package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * This is the suspend state for ChatUpdateType.process. On resume the first argument is always
 * null, so only input and label carry state back.
 */
public final class InvokeCNullContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    public final ChatUpdateType owner;

    public InvokeCNullContinuation(ChatUpdateType chatUpdateType, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatUpdateType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Marks this call as a resumption so the owner continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
