// BindingLambda's last branch (the pet type checkboxes of the pet form): no caller builds a
// BindingLambda of that kind (the pet form binds its checkboxes itself), so it is kept here,
// apart from it.
package app.ui.functions

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.DelegateHolder
import app.dialog.actions.DismissCallbackListener
import app.dialog.actions.MediaProviderClickListener
import vehicle.form.FormFieldUpdater
import app.form.DispatchClickListener
import app.forms.PetForm
import app.home.requests.RequestDelegateAction
import app.rent.selection.SelectedValueAdapter
import com.google.android.material.button.MaterialButton
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.enums.ApplicationPetsTypes
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref

// The branches below are BindingLambda's, moved here unchanged.
private class BindingLambdaScreens(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val kind: Int) {
    fun branches(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selectedInd = first as Ref.ObjectRef<SmoothCheckBox?>
                val onTypeUpdate = second as (Any?, Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                val itemsList = third as Ref.ObjectRef<ApplicationPetsTypes?>
                val items = fourth as DelegateHolder
                val changeFun = fifth as FormFieldUpdater
                val checkBox = p1 as ApplicationPetsTypes
                val stateChanged = p2 as SmoothCheckBox
                // Only a different checkbox triggers the update, so tapping the selected one again
                // does nothing.
                if (selectedInd.element != stateChanged) {
                    onTypeUpdate.invoke(checkBox.typeValue, stateChanged)
                    itemsList.element = checkBox
                    items.item as PetForm
                    changeFun.invoke((items.item as PetForm).photo)
                }
                return Unit
            }
        }
    }
}
