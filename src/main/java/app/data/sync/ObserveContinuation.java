/*
 * Continuation for trimVideo: on resume it records the value, sets the label's sign bit and calls
 * trimVideo again with nulls, two zero longs and itself last. A suspension marker is returned as
 * is, and any other outcome is wrapped in a Result.
 */
package app.data.sync;

import rd0.Result;

import vd0.CoroutineSingletons;

import wd0.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {
    public final VideoProcessor repository;

    public Object result;
    public int label;

    public ObserveContinuation(VideoProcessor repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        Object coroutine = this.repository.trimVideo(null, null, 0L, 0L, null, this);
        if (coroutine == CoroutineSingletons.COROUTINE_SUSPENDED) return coroutine;
        return new Result(coroutine);
    }
}
