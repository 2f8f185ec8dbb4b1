/*
 * Recycler adapter listing a header followed by one editable vehicle form per entry, with plus and
 * minus controls that add a form or remove the last one. Each form passes through setupItem before
 * it is listed, which configures its validators from the error strings and the vehiclesSetup
 * required flags and registers them in pendingFields. showForms and onMinusClick unregister the
 * validators of the forms they drop. A single delegate, matched by VehicleFormMatcher, inflates
 * and binds the vehicle rows.
 */
package vehicle.form

import android.view.LayoutInflater
import android.view.ViewGroup
import app.clicklisteners.ItemDiffCallback
import app.coroutines.batch.VehiclesEditCallback
import app.delegates.AdapterDelegate
import app.dialog.actions.DialogHolder2
import app.forms.ItemDelegatesAdapter
import app.forms.VehicleForm
import app.forms.Retry
import app.dispatch.SwitchLambda
import delegates.DelegateHolder
import validation.DisposableContainer
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import com.mobile.whitelabel.models.application.customization.vehicles.VehiclesSetup
import com.tenantcloud.tenant.R

class VehicleFormAdapter(
    dialog: DialogHolder2,
    statesList: ArrayList<String>,
    private val vehiclesSetup: VehiclesSetup?,
    private val title: String?,
    val deleteVehicle: VehiclesEditCallback
) : ItemDelegatesAdapter(ItemDiffCallback(1)) {

    /**
     * Error texts read by setupItem at call time, so a change affects only forms set up
     * afterwards.
     */
    var typeError = ""
    var makeError = ""
    var modelError = ""
    var yearError = ""
    var colorError = ""
    var licensePlateError = ""
    var registeredInError = ""

    /**
     * Holds the validators of every form that went through setupItem and was not later dropped by
     * onMinusClick or showForms.
     */
    val pendingFields = DisposableContainer()

    init {
        // A form's delete action removes the bound form and lowers the header's count (SwitchLambda kind 12).
        val onDelete: (DelegateHolder) -> Unit = { holder -> SwitchLambda(this, 12)(holder.absoluteAdapterPosition) }
        // The only delegate: it inflates ItemVehicleFormBinding for the items VehicleFormMatcher
        // accepts and binds them with the setup, dialog, states list and delete action.
        delegatesManager.addDelegate(
            AdapterDelegate(
                { inflater: LayoutInflater, parent: ViewGroup ->
                    ItemVehicleFormBinding.inflate(inflater, parent, false)
                },
                VehicleFormMatcher(),
                onBind(vehiclesSetup, dialog, statesList, onDelete),
                ItemInflater
            )
        )
    }

    override fun onPlusClick() {
        // Builds a copied list with the new form appended, after setupItem has configured it.
        items = items.toMutableList().apply {
            add(VehicleForm().also(::setupItem))
        }
    }

    override fun onMinusClick() {
        items = items
            .toMutableList()
            .apply {
                // Takes the last row, reports it to deleteVehicle, then unregisters its validators
                // before dropping it from the copy.
                val item = last() as VehicleForm
                deleteVehicle(item)
                item.validators.forEach(pendingFields::removeValidator)
                remove(item)
            }
    }

    fun showForms(data: List<VehicleForm>?) {
        // Unregisters the validators of every current form before the list is rebuilt, so replaced
        // forms stop counting in pendingFields.
        items.filterIsInstance<VehicleForm>().forEach { old ->
            old.validators.forEach(pendingFields::removeValidator)
        }
        items = mutableListOf<Any>().apply {
            // The header item is shared by the base adapter and refreshed in place.
            Retry.populate(retryItem, R.string.vehicle_form_title, data?.size ?: 0, null, 0, title, 48)
            add(retryItem)

            data?.forEach { item ->
                setupItem(item)
                add(item)
            }
        }
    }

    // Applies the current errors and required flags to the form's validators and tracks them.
    fun setupItem(item: VehicleForm) {
        // Each required flag is true only when vehiclesSetup and that field's setup exist and mark
        // it required; a null vehiclesSetup makes every field optional.
        StringUtils.setupValidator(
            error = registeredInError,
            required = vehiclesSetup?.registeredIn?.required == true,
            validator = item.registeredInValidator
        )

        StringUtils.setupValidator(
            error = colorError,
            required = vehiclesSetup?.color?.required == true,
            validator = item.colorValidator
        )

        StringUtils.setupValidator(
            error = yearError,
            required = vehiclesSetup?.year?.required == true,
            validator = item.yearValidator
        )

        StringUtils.setupValidator(
            error = licensePlateError,
            required = vehiclesSetup?.licensePlate?.required == true,
            validator = item.licenseValidator
        )

        StringUtils.setupValidator(
            error = modelError,
            required = vehiclesSetup?.model?.required == true,
            validator = item.modelValidator
        )

        StringUtils.setupValidator(
            error = makeError,
            required = vehiclesSetup?.make?.required == true,
            validator = item.makeValidator
        )

        // Registers the form's whole validators list, the same list showForms and onMinusClick
        // later remove.
        pendingFields.addValidators(item.validators)
    }
}
