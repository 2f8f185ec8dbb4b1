/*
 * Holds the resumed value and a state label for SaveFavoritesUseCase.execute across suspension.
 */
package app.favorite.usecase;

import coroutine.CoroutineContinuation;

public final class SecondStepContinuation
extends wd0.c_2 {
    public Object result;
    public int label;
    public final /* synthetic */ SaveFavoritesUseCase useCase;

    public SecondStepContinuation(SaveFavoritesUseCase saveFavoritesUseCase, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.useCase = saveFavoritesUseCase;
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
