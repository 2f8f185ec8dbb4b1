/*
 * Backs a list of pet forms headed by one title item. setPets and the plus button add PetForm
 * rows, the minus button removes the last one, and registerDelegate wires the delegate that binds
 * each row. Every PetForm added gets validators configured from petsSetup and registered in
 * validationState. Removal unregisters those same validators, so the container follows the forms
 * now in the list.
 */
package pet.form

import app.application.pets.PetsEditCallback
import app.clicklisteners.ItemDiffCallback
import app.forms.ItemDelegatesAdapter
import app.forms.Retry
import app.forms.PetForm
import app.validation.NotBlankValidator
import app.snapshot.ActionHandler
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.models.application.customization.pets.PetsSetup
import com.tenantcloud.tenant.R
import adapters.BindingAdapterDelegate
import delegates.DelegateHolder
import validation.DisposableContainer
import validation.RegexValidator

class PetFormAdapter(
    val petsSetup: PetsSetup?,
    val petType: Int,
    val title: String?,
    val deletePet: PetsEditCallback,
) : ItemDelegatesAdapter(
        diffCallback = ItemDiffCallback(27)
    ) {

    /**
     * These messages are handed to the validators when a form is bound; a String is passed by
     * value, so changing these afterwards does not reach forms already bound.
     */
    var nameError: String = ""
    var weightError: String = ""
    var breedError: String = ""
    var weightFormatError: String = ""

    /**
     * Holds the validators of every form currently in the list.
     */
    val validationState = DisposableContainer()

    override fun onPlusClick() {
        items = items.toMutableList().apply {
            add(PetForm().apply { bindFormValidation() })
        }
    }

    /**
     * Takes the last item, which must be a PetForm, and tells deletePet about it. It then
     * unregisters that form's four validators and assigns the shortened copy to items.
     */
    override fun onMinusClick() {
        items.toMutableList().also { pets ->
            val removed = pets[pets.size - 1] as PetForm
            deletePet.invoke(removed)

            listOf(removed.nameValidator, removed.weightValidator, removed.breedValidator)
                .forEach { validation -> validationState.remove(validation) }
            validationState.remove(removed.photoValidator)

            pets.remove(removed)
        }.also { items = it }
    }

    fun registerDelegate(
        onUploadAvatar: (holder: DelegateHolder) -> Unit,
    ) {
        delegatesManager.addDelegate(
            BindingAdapterDelegate(
                { inflater: android.view.LayoutInflater, parent: android.view.ViewGroup -> ItemPetFormBinding.inflate(inflater, parent, false) },
                PetFormMatcher(),
                PetFormHolderInitializer(
                    petsSetup,
                    petType,
                    onUploadAvatar,
                    { holder -> ActionHandler(this, 12)(holder.absoluteAdapterPosition) },
                ),
                PetFormInflater.instance,
            )
        )
    }

    fun setPets(pets: List<PetForm>) {
        items = mutableListOf<Any>().apply {
            // The header is filled and added first, so it sits at position 0 and pets start at
            // position 1; the pet count is passed in as an argument.
            Retry.populate(retryItem, R.string.pets_form_title, pets.size, null, 0, title, 48)
            add(retryItem)
            pets.forEach { pet ->
                pet.bindFormValidation()
                add(pet)
            }
        }
    }

    /**
     * Each required flag comes from petsSetup and counts as false when the setup or that field's
     * entry is null.
     */
    fun PetForm.bindFormValidation() {
        breedError.validateString(
            required = petsSetup?.breed?.required == true,
            validator = breedValidator,
        )

        nameError.validateString(
            required = petsSetup?.name?.required == true,
            validator = nameValidator,
        )

        weightValidator.addValidator(
            NotBlankValidator(weightError, petsSetup?.weight?.required == true),
        )
        // Weight must also be a plain non-negative decimal: 0, 12 and 3.5 pass, while 05, .5 and
        // 1. fail.
        weightValidator.addValidator(
            RegexValidator(WEIGHT_REGEX.toRegex(), weightFormatError, 1),
        )

        photoValidator.addValidator(
            PhotoRequiredValidator(required = petsSetup?.photo?.required == true),
        )

        validationState.apply {
            addAll(listOf(nameValidator, weightValidator, breedValidator))
            add(photoValidator)
        }
    }

    private companion object {
        const val WEIGHT_REGEX = "^(?:[1-9]\\d*|0)(?:\\.\\d+)?$"
    }
}
