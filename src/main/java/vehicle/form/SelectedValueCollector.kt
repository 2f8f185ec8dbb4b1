/*
 * Returns a suspend callback that shows an adapter sheet built from the current selected value and
 * a VehicleTypeSelection sharing that reference and holder; the receiver must also be a
 * DialogPresenter.
 */
package vehicle.form


import delegates.DelegateHolder
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import app.ui.selection.MultiTypeAdapter
import kotlin.jvm.internal.Ref

internal fun DialogHolder2.collectSelectedValue(
    selected: Ref.ObjectRef<Int?>,
    holder: DelegateHolder
): suspend (Unit) -> Unit = {
    val adapter = MultiTypeAdapter(
        selected.element,
        VehicleTypeSelection(selected, holder, this)
    )
    (this as DialogPresenter).showAdapterSheet(adapter)
}
