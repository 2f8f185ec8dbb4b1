/*
 * Suspension frame for ApplicationsRequest.fetchItems, keeping its resume label and last result.
 */
package app.coroutines.flow;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ApplicationsRequest outer;
    public int label;
    public Object result;

    public FlowContinuation(ApplicationsRequest applicationsRequest, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = applicationsRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchItems continues from this frame's saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetchItems(this);
    }
}
