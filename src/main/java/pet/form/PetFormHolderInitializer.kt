package pet.form

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.forms.AvatarActions
import app.forms.ImageUriItem
import app.forms.ImageUrlItem
import app.forms.PetForm
import app.forms.ValidationTextWatcher
import app.validation.NotBlankValidator
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.models.application.customization.pets.PetsSetup
import com.mobile.whitelabel.models.application.pet.PetsFieldsWatchers
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref
import validation.FieldValidator
import validation.Invalid
import validation.Valid
import validation.ValidationResult
import validation.ValidationRule
import vehicle.form.FormFieldUpdater

/** Adds to [validator] the rule that the field holds text when [required], with this string as its error. */
fun String.validateString(required: Boolean, validator: FieldValidator) =
    validator.addRule(NotBlankValidator(this, required))

/** When [required], only a picked or uploaded image passes. */
class PhotoRequiredValidator(val required: Boolean) : ValidationRule<Any?> {
    override fun validate(value: Any?): ValidationResult =
        if (!required || value is ImageUriItem || value is ImageUrlItem) Valid() else Invalid()
}

/**
 * One pet field's watcher for a row: it validates and stores the text into whichever pet the row
 * shows when the text changes, so a reused row never writes into its earlier pet.
 * State 0 is weight, 1 breed, any other value name (as in [PetFormTextListener]).
 */
class PetFieldWatcher(
    private val holder: DelegateHolder,
    private val layout: TextInputLayout,
    private val state: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val form = holder.item as PetForm
        val validator = when (state) {
            0 -> form.weightValidator
            1 -> form.breedValidator
            else -> form.nameValidator
        }
        ValidationTextWatcher(validator, layout, PetFormTextListener(form, state)).afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Sets up one pet row when its holder is created: the type boxes, the field watchers and the
 * binder run on every bind ([PetFormItemBinder]).
 */
class PetFormHolderInitializer(
    val petsSetup: PetsSetup?,
    val weightLimit: Int,
    val onUploadAvatar: (DelegateHolder) -> Unit,
    val onDelete: (DelegateHolder) -> Unit,
) : (DelegateHolder) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: DelegateHolder) {
        val binding = holder.binding as ItemPetFormBinding
        val selectedType = Ref.ObjectRef<ApplicationPetsTypes>().apply { element = ApplicationPetsTypes.DOG }
        val selectedBox = Ref.ObjectRef<Any?>()
        // Kind 1 shows the photo with the selected type's placeholder; kind 2 ticks the type's box.
        val showPhoto = FormFieldUpdater(1, selectedType as Ref.ObjectRef<Any?>, holder)
        val checkType = FormFieldUpdater(2, selectedBox, holder)

        val onSelect: (ApplicationPetsTypes, View) -> Unit = { type, _ ->
            val form = holder.item as PetForm
            form.typeId = type.typeValue
            selectedType.element = type
            binding.dogCheckBox.isChecked = false
            binding.catCheckBox.isChecked = false
            binding.otherCheckBox.isChecked = false
            checkType(type.typeValue)
            showPhoto(form.photo)
        }
        binding.dogChoice.setOnClickListener(PetTypeClickListener(onSelect, binding, 0))
        binding.catChoice.setOnClickListener(PetTypeClickListener(onSelect, binding, 1))
        binding.otherChoice.setOnClickListener(PetTypeClickListener(onSelect, binding, 2))

        val watchers = lazy {
            PetsFieldsWatchers(
                PetFieldWatcher(holder, binding.breedHolder, 1),
                PetFieldWatcher(holder, binding.weightHolder, 0),
                PetFieldWatcher(holder, binding.nameHolder, 2),
            )
        }

        holder.bind(
            PetFormItemBinder(
                selectedType,
                holder,
                { typeId -> checkType(typeId) },
                { (holder.item as PetForm).photoValidator.revalidate() },
                { photo: AvatarActions -> showPhoto(photo) },
                onUploadAvatar,
                onDelete,
                watchers,
            )
        )
    }
}
