/*
 * Resume state for ResidenceUseCase.updateResidence. label and result hold progress between
 * suspensions, and each resume stores the result, sets the top bit of flags and calls
 * updateResidence again.
 */
package residence;

import app.residence.ResidenceUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateResidenceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public int flags;
    public final ResidenceUseCase owner;

    public UpdateResidenceContinuation(final ResidenceUseCase owner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Flag the re-entry before calling back into the owner
        flags |= 0x80000000;
        // Passes null and 0 for the other parameters, with this continuation last.
        return owner.updateResidence(null, 0, this);
    }
}
