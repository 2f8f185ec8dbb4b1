/*
 * Saves the pet and the step label across suspensions of PetAvatarUpdateUseCase.uploadAvatar, and
 * invokeSuspend re-enters that method with this object once the awaited result arrives.
 */
package app.pets2;

import com.mobile.whitelabel.models.jsonapi.Pet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PetContinuation extends ContinuationImpl{
    public Object result;
    public int label;
    public Pet pet;
    public final PetAvatarUpdateUseCase useCase;

    public PetContinuation(PetAvatarUpdateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit flags a resume of this same frame.
        label |= Integer.MIN_VALUE;
        return useCase.uploadAvatar(null, null, this);
    }
}
