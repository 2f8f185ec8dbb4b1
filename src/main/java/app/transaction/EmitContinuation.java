package app.transaction;

import app.paging.DispatchingCollector;

import continuation.ContinuationImpl;

import coroutine.CoroutineContinuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public EmitContinuation(DispatchingCollector dispatchingCollector, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so emit continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
