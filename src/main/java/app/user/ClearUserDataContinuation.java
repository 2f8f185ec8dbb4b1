package app.user;

import coroutine.CoroutineContinuation;

import coroutineimpl.ContinuationImpl;

/**
 * Resume state for ClearUserDataUseCase.executeOnBackground; each resume stores the delivered
 * result, sets the top flag bit and calls that method again
 */
public final class ClearUserDataContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ClearUserDataUseCase owner;

    public ClearUserDataContinuation(final ClearUserDataUseCase owner, final CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the re-entry before calling back into the owner
        flags |= 0x80000000;
        return owner.executeOnBackground(kotlin.Unit.INSTANCE, this);
    }
}
