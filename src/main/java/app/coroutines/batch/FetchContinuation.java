/*
 * Suspension frame for VehiclesSectionViewModel.completeZeroRecordsSection, keeping its resume
 * label and the last result.
 */
package app.coroutines.batch;

public final class FetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VehiclesSectionViewModel outer;
    public int label;
    public Object result;

    public FetchContinuation(VehiclesSectionViewModel vehiclesSectionViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = vehiclesSectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so completeZeroRecordsSection continues from this frame's
        // saved label.
        this.label |= Integer.MIN_VALUE;
        return VehiclesSectionViewModel.completeZeroRecordsSection(this.outer, this);
    }
}
