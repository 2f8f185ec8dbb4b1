/*
 * Holds the resumed value and a state label for RemoveFavoriteUseCase.execute across suspension.
 */
package app.favorite.usecase;

import coroutine.CoroutineContinuation;

public final class FourthStepContinuation
extends wd0.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ RemoveFavoriteUseCase useCase;

    public FourthStepContinuation(RemoveFavoriteUseCase removeFavoriteUseCase, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.useCase = removeFavoriteUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set while its lower bits are kept, then execute is re-entered
        // with this continuation and 0 as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(0, this);
    }
}
