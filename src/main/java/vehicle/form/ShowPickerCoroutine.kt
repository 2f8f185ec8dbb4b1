package vehicle.form

import delegates.DelegateHolder
import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import app.form.DateWatcher
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

/**
 * The picked string goes through FormFieldUpdater kind 0 into the form's registered-in field.
 */
internal fun DialogHolder2.showPicker(
    options: ArrayList<String>,
    selected: Ref.ObjectRef<Any?>,
    holder: DelegateHolder
): suspend (Unit) -> Unit = {

    // Pair<options list, currently selected value>
    val pairList = Pair(
        options,
        selected.element
    )

    val onResult = FormFieldUpdater(0, selected, holder)

    val presenter = this as DialogPresenter
    val sheetHolder = presenter.holder
    if (!sheetHolder.bottomSheet.isShowing) {
        // Only runs while no sheet is showing, so repeated taps never stack pickers. Each time it
        // builds a new sheet tied to the holder's lifecycle owner; DateWatcher kind 6 is the picker.
        sheetHolder.bottomSheet = EdgeToEdgeBottomSheetDialog(sheetHolder.context, sheetHolder.theme)
        sheetHolder.bottomSheet.show(R.layout.dialog_bottom_picker, DateWatcher(6, pairList, onResult))
    }

}
