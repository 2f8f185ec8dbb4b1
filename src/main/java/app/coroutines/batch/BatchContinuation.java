/*
 * Suspension frame for VehiclesSectionViewModel.handleVehiclesUpdate, keeping its resume label, a
 * saved list and the last result.
 */
package app.coroutines.batch;

import java.util.ArrayList;

public final class BatchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final VehiclesSectionViewModel outer;
    public int label;
    public ArrayList items;
    public Object result;

    public BatchContinuation(VehiclesSectionViewModel vehiclesSectionViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outer = vehiclesSectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handleVehiclesUpdate this frame is resuming, so it continues from the
        // saved label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return VehiclesSectionViewModel.handleVehiclesUpdate(this.outer, null, null, this);
    }
}
