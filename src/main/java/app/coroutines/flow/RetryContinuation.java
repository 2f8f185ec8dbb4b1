package app.coroutines.flow;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ScreeningRequestUseCase outer;
    public int label;
    public Object result;

    public RetryContinuation(ScreeningRequestUseCase screeningRequestUseCase, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = screeningRequestUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume, so fetchItems continues from this frame's
        // saved label rather than restarting.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(this);
    }
}
