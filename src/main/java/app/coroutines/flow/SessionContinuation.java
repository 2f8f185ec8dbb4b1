package app.coroutines.flow;

public final class SessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final LanvoZoRequestUseCase outer;
    public int label;
    public Object result;

    public SessionContinuation(LanvoZoRequestUseCase lanvoZoRequestUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = lanvoZoRequestUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchItems continues from this frame's
        // saved label instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(this);
    }
}
