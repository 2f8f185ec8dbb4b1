/*
 * Holds the resumed value and a state label for AddFavoriteUseCase.execute across suspension.
 */
package app.favorite.usecase;

import coroutine.CoroutineContinuation;

public final class FirstStepContinuation
extends wd0.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ AddFavoriteUseCase useCase;

    public FirstStepContinuation(AddFavoriteUseCase addFavoriteUseCase, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.useCase = addFavoriteUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set while its lower bits are kept, then execute is re-entered
        // with this continuation and a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute(null, this);
    }
}
