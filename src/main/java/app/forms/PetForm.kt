/*
 * Holds a pet's editable fields as LiveData with a FieldValidator over each, and builds a Pet
 * model from them. An avatar is added only when the given photo is an ImageUrlItem. copy hands the
 * same LiveData, validators and photo to a new form object.
 */
package app.forms

import androidx.lifecycle.MutableLiveData

import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.models.jsonapi.Pet

import validation.FieldValidator

/**
 * photoValidator watches a new LiveData seeded with the initial photo, so later assignments to
 * photo do not reach it.
 */
class PetForm(
    var recordId: Int? = null,
    var photo: AvatarActions = Loading.INSTANCE,
    var typeId: Int? = ApplicationPetsTypes.DOG.typeValue,
    var name: MutableLiveData<String> = MutableLiveData<String>(),
    var nameValue: String? = null,
    var weight: MutableLiveData<String> = MutableLiveData<String>(),
    var weightValue: String? = null,
    var breed: MutableLiveData<String> = MutableLiveData<String>(),
    var breedValue: String? = null,
    var nameValidator: FieldValidator = FieldValidator(name),
    var weightValidator: FieldValidator = FieldValidator(weight),
    var breedValidator: FieldValidator = FieldValidator(breed),
    var photoValidator: FieldValidator = FieldValidator(MutableLiveData<AvatarActions>(photo)),
    var formCommand: FormCommand = FormCommand.ADD,
) : NullableIntSource() {
    override fun getValue(): Int? = recordId

    /** A new form object over the same fields, values and validators (ActionHandler kind 12). */
    fun copy() = PetForm(
        recordId, photo, typeId, name, nameValue, weight, weightValue, breed, breedValue,
        nameValidator, weightValidator, breedValidator, photoValidator, formCommand,
    )

    /**
     * Uses the photo argument, not the photo property, to decide on the avatar. With one, the
     * result is whatever setAvatar returns.
     */
    fun toPet(photo: AvatarActions): Pet {
        val pet = Pet(
            petType = typeId,
            name = name.value,
            weight = weight.value,
            breed = breed.value,
        ).also {
            // A null recordId leaves the id untouched here, instead of assigning null.
            recordId?.let { id -> it.id = id.toString() }
        }
        if (photo is ImageUrlItem) {
            return pet.setAvatar(photo.file)
        }
        return pet
    }
}
