package app.remote;

import coroutine.Continuation;
import wd0.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl{
    public Object result;
    public int label;
    public final MandatoryVersionUseCase remote;

    public ServiceCallContinuation(MandatoryVersionUseCase mandatoryVersionUseCase, Continuation continuation) {
        super(continuation);
        remote = mandatoryVersionUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks re-entry, so executeOnBackground resumes from this frame instead of
        // allocating another.
        label |= Integer.MIN_VALUE;
        return remote.executeOnBackground(kotlin.Unit.INSTANCE, this);
    }
}
