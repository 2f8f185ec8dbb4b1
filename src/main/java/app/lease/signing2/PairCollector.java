/*
 * Flow collector with three shared instances that differ only in kind. For every kind, emit takes
 * the first element of the incoming Pair as a DownloadResult and returns Unit.
 */
package app.lease.signing2;

import kotlin.Pair;
import kotlin.Unit;

public final class PairCollector implements kotlinx.coroutines.flow.FlowCollector {
    public static final PairCollector CASE_ZERO = new PairCollector(0);
    public static final PairCollector CASE_ONE = new PairCollector(1);
    public static final PairCollector CASE_TWO = new PairCollector(2);
    public final int kind;

    public PairCollector(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation coroutineContinuation) {
        downloadstate.DownloadResult dl;
        switch (this.kind) {
            case 0:
                // A non-Pair item, or a first element that is not a DownloadResult, throws
                // ClassCastException. A null item throws NullPointerException when getFirst is
                // called.
                dl = (downloadstate.DownloadResult) ((Pair) obj).getFirst();
                break;
            case 1:
                dl = (downloadstate.DownloadResult) ((Pair) obj).getFirst();
                break;
            default:
                dl = (downloadstate.DownloadResult) ((Pair) obj).getFirst();
                break;
        }
        return Unit.INSTANCE;
    }
}
