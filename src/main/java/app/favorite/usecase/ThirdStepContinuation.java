/*
 * Holds the resumed value and a state label for ClearFavoritesUseCase.execute across suspension.
 */
package app.favorite.usecase;

import coroutine.CoroutineContinuation;

public final class ThirdStepContinuation
extends wd0.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ ClearFavoritesUseCase useCase;

    public ThirdStepContinuation(ClearFavoritesUseCase clearFavoritesUseCase, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.useCase = clearFavoritesUseCase;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label is set while its lower bits are kept, then execute is re-entered
        // with this continuation as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.execute((CoroutineContinuation)this);
    }
}
