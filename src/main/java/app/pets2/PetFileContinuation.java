/*
 * Carries the saved pet, file, counters and step label of updatePetWithProfile between
 * suspensions; invokeSuspend stores the delivered result and calls that method again with this
 * frame.
 */
package app.pets2;

import com.mobile.whitelabel.models.jsonapi.FileTC;
import com.mobile.whitelabel.models.jsonapi.Pet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PetFileContinuation extends ContinuationImpl{
    public FileTC file;
    public Object result;
    public int count;
    public Pet pet;
    public int label;
    public int index;
    public final PetAvatarUpdateUseCase useCase;

    public PetFileContinuation(PetAvatarUpdateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting label's sign bit lets updatePetWithProfile recognise this frame on re-entry.
        label |= Integer.MIN_VALUE;
        return useCase.updatePetWithProfile(null, 0, 0, this);
    }
}
