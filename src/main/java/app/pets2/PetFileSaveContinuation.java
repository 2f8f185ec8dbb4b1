/*
 * Holds the saved pet, file, index and step label of updatePet across suspension; invokeSuspend
 * records each resumed result and re-enters updatePet through this same object.
 */
package app.pets2;

import com.mobile.whitelabel.models.jsonapi.FileTC;
import com.mobile.whitelabel.models.jsonapi.Pet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PetFileSaveContinuation extends ContinuationImpl{
    public FileTC file;
    public Object result;
    public int index;
    public Pet pet;
    public int label;
    public final PetAvatarUpdateUseCase useCase;

    public PetFileSaveContinuation(PetAvatarUpdateUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The high bit tells a resume apart from a first call.
        label |= Integer.MIN_VALUE;
        return useCase.updatePet(null, 0, this);
    }
}
