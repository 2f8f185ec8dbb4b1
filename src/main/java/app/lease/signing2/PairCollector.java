package app.lease.signing2;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Three shared instances, one per kind. Every kind does the same thing.
 */
public final class PairCollector implements flow.FlowCollector {
    public static final PairCollector CASE_ZERO = new PairCollector(0);
    public static final PairCollector CASE_ONE = new PairCollector(1);
    public static final PairCollector CASE_TWO = new PairCollector(2);
    public final int kind;

    public PairCollector(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object obj, coroutine.CoroutineContinuation coroutineContinuation) {
        downloads.DownloadListener dl;
        switch (this.kind) {
            case 0:
                dl = (downloads.DownloadListener) ((Pair) obj).getFirst();
                break;
            case 1:
                dl = (downloads.DownloadListener) ((Pair) obj).getFirst();
                break;
            default:
                dl = (downloads.DownloadListener) ((Pair) obj).getFirst();
                break;
        }
        return Unit.INSTANCE;
    }
}
