/*
 * Wires one vehicle row of a delegate-based list to the VehicleForm it shows. onBind returns the
 * setup for each holder: click handlers for the type sheet and the registered-in picker, a
 * throttled delete button, and one VehicleFieldWatcher for each of the five text fields. On each
 * text change, a watcher passes the text to a ValidationTextWatcher built on that field's
 * validator and layout, then stores the text and error back into the form. holder.bind refills
 * every field and error from the form, so values outlive recycling.
 */
package vehicle.form

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import app.dialog.actions.DialogHolder2
import app.forms.ValidationTextWatcher
import app.forms.VehicleForm
import app.validation.NotBlankValidator
import com.google.android.material.textfield.TextInputLayout
import com.mobile.whitelabel.base.extension.clicks
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import com.mobile.whitelabel.enums.VehicleTypes
import com.mobile.whitelabel.models.application.customization.vehicles.VehiclesSetup
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import com.tenantcloud.tenant.R
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import validation.DisposableContainer
import validation.FieldValidator

/** The vehicle form's required-field rule: [validator] must hold text when [required]. */
internal object StringUtils {
    /**
     * Rules run in the order added, and the first one that fails gives the result, so where this
     * call falls among other addRule calls decides which message shows.
     */
    fun setupValidator(error: String, required: Boolean, validator: FieldValidator) =
        validator.addRule(NotBlankValidator(error, required))
}

internal val VehicleForm.validators: List<FieldValidator>
    get() = getValidators()

/**
 * The registered-in picker's field is checked by licenseStateValidator; this gives that validator
 * the picker's name.
 */
internal val VehicleForm.registeredInValidator: FieldValidator
    get() = licenseStateValidator

internal val VehicleForm.makeValidator: FieldValidator
    get() = makeTypeValidator

/**
 * Drops the item, detaches it as a source if it is LiveData, and recomputes whether the whole form
 * passes.
 */
internal fun DisposableContainer.removeValidator(validator: Any?) = remove(validator)

/**
 * Each item goes through add: a validator already present is skipped, and an item that is not a
 * validator is kept without affecting validity.
 */
internal fun DisposableContainer.addValidators(validators: Collection<*>) = addAll(validators)

/**
 * One vehicle text field's watcher for a row: it validates and stores the text into whichever form
 * the row shows when the text changes. Field 0 make, 1 model, 2 year, 3 color, other license plate.
 */
internal class VehicleFieldWatcher(
    private val holder: DelegateHolder,
    private val layout: TextInputLayout,
    private val field: Int,
) : TextWatcher {

    // The form is read from the holder on each change rather than kept, so after recycling the
    // text lands in the form the row shows now.
    override fun afterTextChanged(s: Editable?) {
        val form = holder.item as VehicleForm
        // Any field number other than 0 to 3 means the license plate; onBind passes 4.
        val (validator, data) = when (field) {
            0 -> form.makeTypeValidator to form.make
            1 -> form.modelValidator to form.model
            2 -> form.yearValidator to form.year
            3 -> form.colorValidator to form.color
            else -> form.licenseValidator to form.license
        }
        // A new ValidationTextWatcher is made for each change and handed the same Editable at
        // once, so this class keeps no state between changes.
        ValidationTextWatcher(validator, layout) { text, error ->
            (data as MutableLiveData<String>).value = text
            // The error is also kept on the form, so holder.bind can show it again after the row
            // is recycled.
            when (field) {
                0 -> form.makeError = error
                1 -> form.modelError = error
                2 -> form.yearError = error
                3 -> form.colorError = error
                else -> form.licenseError = error
            }
        }.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/**
 * Sets up one vehicle row when its holder is created: the type sheet and the registered-in picker
 * open from their fields, the text fields get their watchers, and every bind refills the row.
 */
@Suppress("UNUSED_PARAMETER")
internal fun onBind(
    vehiclesSetup: VehiclesSetup?,
    dialog: DialogHolder2,
    statesList: ArrayList<String>,
    onDelete: (DelegateHolder) -> Unit,
): (DelegateHolder) -> Unit = { holder ->
    val binding = holder.binding as ItemVehicleFormBinding
    val selectedType = Ref.ObjectRef<Int?>()
    val selectedState = Ref.ObjectRef<Any?>()
    binding.vehicleType.setOnClickListener {
        // The sheet is preselected with the type the form holds at the moment the field is tapped.
        selectedType.element = (holder.item as VehicleForm).vehicleTypeId
        MainScope().launch { dialog.collectSelectedValue(selectedType, holder)(Unit) }
    }
    binding.vehicleRegisteredIn.setOnClickListener {
        selectedState.element = (holder.item as VehicleForm).licenseState.value
        MainScope().launch { dialog.showPicker(statesList, selectedState, holder)(Unit) }
    }
    binding.applicationFormTitle.deleteButton
        .clicks()
        .throttleFirst(500L)
        .onEach { onDelete(holder) }
        .launchIn(MainScope())

    val watchers = listOf(
        binding.vehicleMake to VehicleFieldWatcher(holder, binding.vehicleMakeHolder, 0),
        binding.vehicleModel to VehicleFieldWatcher(holder, binding.vehicleModelHolder, 1),
        binding.vehicleYear to VehicleFieldWatcher(holder, binding.vehicleYearHolder, 2),
        binding.vehicleColor to VehicleFieldWatcher(holder, binding.vehicleColorHolder, 3),
        binding.vehicleLicencePlate to VehicleFieldWatcher(holder, binding.vehicleLicencePlateHolder, 4),
    )

    holder.bind {
        // The form is read on every bind, since a recycled holder may now carry a different form.
        val form = holder.item as VehicleForm
        // Watchers are detached while saved values are restored, so the restore is not echoed back.
        watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        binding.vehicleMake.setText(form.make.value)
        binding.vehicleModel.setText(form.model.value)
        binding.vehicleYear.setText(form.year.value)
        binding.vehicleColor.setText(form.color.value)
        binding.vehicleLicencePlate.setText(form.license.value)
        binding.vehicleRegisteredIn.setText(form.licenseState.value)
        // The stored type id is matched against each VehicleTypes typeValue; with no match, or no
        // id, the type field gets null text.
        val type = VehicleTypes.values().firstOrNull { it.typeValue == form.vehicleTypeId }
        binding.vehicleType.setText(type?.let { holder.context.getString(it.typeResId) })
        binding.vehicleMakeHolder.error = form.makeError
        binding.vehicleModelHolder.error = form.modelError
        binding.vehicleYearHolder.error = form.yearError
        binding.vehicleColorHolder.error = form.colorError
        binding.vehicleLicencePlateHolder.error = form.licenseError
        binding.vehicleRegisteredInHolder.error = form.licenseStateError
        binding.vehicleTypeHolder.error = form.vehicleTypeError
        binding.applicationFormTitle.title.text =
            holder.context.getString(R.string.vehicle_form_title)
        // The watchers are added back last; because each one was removed first, repeated binds
        // never leave a field with two copies of the same watcher.
        watchers.forEach { (field, watcher) -> field.addTextChangedListener(watcher) }
    }
}
