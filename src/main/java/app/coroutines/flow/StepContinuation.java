/*
 * Suspension frame for FeedRequest.fetchItems, keeping its resume label and last result.
 */
package app.coroutines.flow;

public final class StepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final FeedRequest outer;
    public int label;
    public Object result;

    public StepContinuation(FeedRequest feedRequest, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = feedRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchItems continues from this frame's saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(this);
    }
}
