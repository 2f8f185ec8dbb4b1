/*
 * Suspension frame for RentBalanceUseCase.loadRentBalance, keeping its resume label and last
 * result.
 */
package app.coroutines.flow;

public final class AwaitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RentBalanceUseCase outer;
    public int label;
    public Object result;

    public AwaitContinuation(RentBalanceUseCase rentBalanceUseCase, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = rentBalanceUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so loadRentBalance continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadRentBalance(this);
    }
}
