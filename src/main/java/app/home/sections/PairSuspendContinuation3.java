/*
 * Continuation for LanvoZoRequestsCollector.collectSections, with public fields for a Pair, the
 * resumed result and a label; on resume it calls collectSections again.
 */
package app.home.sections;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PairSuspendContinuation3 extends ContinuationImpl {
    public Pair pair;
    public Object result;
    public int label;
    public final LanvoZoRequestsCollector owner;

    public PairSuspendContinuation3(LanvoZoRequestsCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; the resumed value sits in result, and this object is the
        // continuation.
        return this.owner.collectSections(null, this);
    }
}
