/*
 * Continuation that resumes DispatchingCollector.emit: on resumption it stores the result, sets
 * the sign bit of label and calls emit again with itself and a null value, so emit can continue
 * from the state kept here.
 */
package app.transaction;

import app.paging.DispatchingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchingCollector collector;

    public EmitContinuation(DispatchingCollector dispatchingCollector, Continuation coroutineContinuation) {
        super(coroutineContinuation);
        this.collector = dispatchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
