/*
 * Binds one PetForm to its row view each time the row is shown, and ignores payloads. It maps the
 * form's type id to a pet type kept in the shared selectedType, then resets the checkboxes and
 * reports the id. It copies the stored error messages and field values into the views and
 * re-creates the throttled delete-click collector.
 */
package pet.form

import app.forms.PetForm
import app.forms.AvatarActions
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.models.application.pet.PetsFieldsWatchers
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PetFormItemBinder(
    val selectedType: Ref.ObjectRef<ApplicationPetsTypes>,
    val holder: DelegateHolder,
    val onPetTypeChanged: (Int?) -> Unit,
    val onRefresh: () -> Unit,
    val onSelected: (AvatarActions) -> Unit,
    val onUploadAvatar: (DelegateHolder) -> Unit,
    val onDelete: (DelegateHolder) -> Unit,
    val watchersProvider: Lazy<PetsFieldsWatchers>,
) : (List<Any>) -> Unit {

    private var deleteClicksJob: Job? = null

    override fun invoke(payloads: List<Any>) {
        // Any type id that matches neither cat nor dog, null included, maps to OTHER.
        selectedType.element = (holder.item as PetForm).typeId.let { typeId ->
            when {
                typeId == ApplicationPetsTypes.CAT.typeValue -> ApplicationPetsTypes.CAT
                typeId == ApplicationPetsTypes.DOG.typeValue -> ApplicationPetsTypes.DOG
                else -> ApplicationPetsTypes.OTHER
            }
        }

        val watchers = watchersProvider.value
        val binding = holder.binding as ItemPetFormBinding
        // All three boxes are cleared before onPetTypeChanged runs, so a recycled view does not
        // keep the previous row's choice.
        binding.dogCheckBox.isChecked = false
        binding.catCheckBox.isChecked = false
        binding.otherCheckBox.isChecked = false

        onPetTypeChanged((holder.item as PetForm).typeId)
        onRefresh()
        // The watchers come off before the setText calls below and go back on after them, so
        // filling the fields from the form does not fire them as if the user had typed.
        binding.name.removeTextChangedListener(watchers.nameWatcher)
        binding.weight.removeTextChangedListener(watchers.weightWatcher)
        binding.breed.removeTextChangedListener(watchers.breedWatcher)
        onSelected((holder.item as PetForm).photo)

        binding.formTitle.title.text = holder.getString(R.string.pet_number, holder.absoluteAdapterPosition)

        // Tapping the photo picks a new one for this row.
        binding.avatarHolder.imageHolder.setOnClickListener { onUploadAvatar(holder) }

        // nameValue, breedValue and weightValue hold error text, which PetFormTextListener writes.
        binding.nameHolder.error = (holder.item as PetForm).nameValue

        binding.breedHolder.error = (holder.item as PetForm).breedValue
        binding.weightHolder.error = (holder.item as PetForm).weightValue

        // Cancelling the old job keeps one collector per bound holder; taps within 500 ms of a
        // handled tap are dropped.
        deleteClicksJob?.cancel()
        deleteClicksJob = binding.formTitle.deleteButton
            .clicks()
            .throttleFirst(500L)
            .onEach { onDelete(holder) }
            .launchIn(MainScope())

        binding.name.setText((holder.item as PetForm).name.value)
        binding.weight.setText((holder.item as PetForm).weight.value)
        binding.breed.setText((holder.item as PetForm).breed.value)

        binding.name.addTextChangedListener(watchers.nameWatcher)
        binding.weight.addTextChangedListener(watchers.weightWatcher)
        binding.breed.addTextChangedListener(watchers.breedWatcher)
    }
}
