package vehicle.form

import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import app.forms.VehicleForm
import app.vehicle.VehicleTypeSelectListener
import com.mobile.whitelabel.databinding.ItemVehicleFormBinding
import com.mobile.whitelabel.enums.VehicleTypes
import delegates.DelegateHolder
import kotlin.jvm.internal.Ref

/**
 * A vehicle type picked in the type sheet: it becomes the sheet's next preselection and the form's
 * type, shows in the type field, and the sheet closes.
 */
class VehicleTypeSelection(
    private val selected: Ref.ObjectRef<Int?>,
    private val holder: DelegateHolder,
    private val dialog: DialogHolder2,
) : VehicleTypeSelectListener {

    override fun invoke(p1: Any?) {
        val type = p1 as VehicleTypes
        selected.element = type.typeValue
        (holder.item as VehicleForm).vehicleTypeId = type.typeValue
        (holder.binding as ItemVehicleFormBinding).vehicleType.setText(holder.context.getString(type.typeResId))
        (dialog as DialogPresenter).dismissDialogs {}
    }
}
