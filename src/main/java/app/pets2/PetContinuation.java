package app.pets2;

import com.mobile.whitelabel.models.jsonapi.Pet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PetContinuation extends ContinuationImpl{
    public Object result;
    public int label;
    public Pet pet;
    public final PetAvatarUpdateUseCase repository;

    public PetContinuation(PetAvatarUpdateUseCase petAvatarUpdateUseCase, ContinuationImpl continuation) {
        super(continuation);
        repository = petAvatarUpdateUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit tells uploadAvatar to resume this frame at its saved label; the null
        // arguments are not read then.
        label |= Integer.MIN_VALUE;
        return repository.uploadAvatar(null, null, this);
    }
}
