/*
 * Callback that writes a picked value back into a form row, and kind chooses what it does: kind 0
 * applies a license state string, kind 1 loads an avatar image, and any other kind ticks a
 * pet-type checkbox. The selected reference is shared with the caller, so a value stored here is
 * the one the caller reads later. The holder supplies the bound item, binding and context, and
 * their types must match the kind or the casts throw.
 */
package vehicle.form

import delegates.DelegateHolder
import app.forms.AvatarActions
import app.forms.ImageUriItem
import app.forms.ImageUrlItem
import app.forms.VehicleForm
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemPetFormBinding
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import kotlin.jvm.internal.Ref

internal class FormFieldUpdater(
    private val kind: Int,
    private val selected: Ref.ObjectRef<Any?>,
    private val holder: DelegateHolder
) : (Any?) -> Unit {

    /**
     * Defaults to kind 0, the license-state behaviour.
     */
    constructor(selected: Ref.ObjectRef<Any?>, holder: DelegateHolder) : this(0, selected, holder)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = p1 as String
                // Stored first so that the next picker opened through showPicker receives this
                // state as its current selection.
                selected.element = state
                (holder.item as VehicleForm)
                    .licenseState
                    .postValue(state)
                (holder.binding as ItemVehicleFormBinding)
                    .vehicleRegisteredIn
                    .setText(state)
            }
            1 -> {
                val action = p1 as AvatarActions
                val image = when (action) {
                    is ImageUrlItem -> action.imageUrl
                    is ImageUriItem -> action.imageUri
                    else -> null
                }
                // Both the placeholder and the error image read selected.element, which must hold
                // an ApplicationPetsTypes here; any action other than a URL or URI item loads a
                // null image.
                Glide.with(holder.context)
                    .load(image)
                    .placeholder((selected.element as ApplicationPetsTypes).placeholderValue)
                    .error((selected.element as ApplicationPetsTypes).placeholderValue)
                    .into((holder.binding as ItemPetFormBinding).avatarHolder.imageAvatar)
            }
            else -> {
                val binding = holder.binding as ItemPetFormBinding
                // A null or unmatched value, anything other than the CAT or DOG type values, ticks
                // the other checkbox; the ticked box then replaces the reference's value.
                when (p1 as Int?) {
                    ApplicationPetsTypes.CAT.typeValue -> {
                        binding.catCheckBox.isChecked = true
                        selected.element = binding.catCheckBox
                    }
                    ApplicationPetsTypes.DOG.typeValue -> {
                        binding.dogCheckBox.isChecked = true
                        selected.element = binding.dogCheckBox
                    }
                    else -> {
                        binding.otherCheckBox.isChecked = true
                        selected.element = binding.otherCheckBox
                    }
                }
            }
        }
    }

}
