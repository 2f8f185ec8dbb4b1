package mediachooser

import app.dialog.actions.DialogHolder2
import app.dialog.actions.DialogPresenter
import app.dialog.actions.MediaOptionsBinder
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.enums.MediaProviders
import com.tenantcloud.tenant.R

/**
 * The sheet of an upload screen that asks where a file comes from: the library (files) or the
 * camera, and a delete row when [onDelete] is given. The choice goes to the callback given.
 */
object MediaChooserDialog {
    @JvmStatic
    fun show(dialog: DialogHolder2, onOption: (MediaProviders) -> Unit, onDelete: (() -> Unit)?) {
        (dialog as DialogPresenter).holder.bottomSheet.show(
            R.layout.dialog_edit_image,
            MediaOptionsBinder(showCamera = true, showVideo = false, onDelete = onDelete, onOption = onOption),
        )
    }
}
