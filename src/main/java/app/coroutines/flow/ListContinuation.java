/*
 * Suspension frame for OverdueInvoicesUseCase.loadOverdueInvoices, keeping its resume label, a
 * saved list and the last result.
 */
package app.coroutines.flow;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final OverdueInvoicesUseCase outer;
    public int label;
    public List list;
    public Object result;

    public ListContinuation(OverdueInvoicesUseCase overdueInvoicesUseCase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = overdueInvoicesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadOverdueInvoices continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadOverdueInvoices(null, this);
    }
}
