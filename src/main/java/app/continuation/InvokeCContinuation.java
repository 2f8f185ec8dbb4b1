package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import holders.StateHolder;

/**
 * This is the suspend state for ScreenState.awaitState. The spilled, state and label fields keep
 * locals across suspension. Resuming stores the result and re-enters awaitState with this object.
 */
public final class InvokeCContinuation extends ContinuationImpl {
    public Object spilled;
    public StateHolder state;
    public Object input;
    public int label;
    public final ScreenState owner;

    public InvokeCContinuation(ScreenState screenState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = screenState;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Marks this call as a resumption so the owner continues from the saved label
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(this);
    }
}
