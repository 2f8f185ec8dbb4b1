/*
 * Shows the error of a failed result as a dialog: kind 0 gives a default dialog, any other kind
 * gives one that cannot be cancelled. The error is read from res, which must be a Res.ERROR or the
 * cast throws.
 */
package app.application.apply

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment

/**
 * Shows the error carried by [res]; [kind] selects the dialog variant.
 */
class ApplyNowErrorDialogHandler(val fragment: ApplyNowFragment, val res: Res<*>, val kind: Int) :
    (ErrorResponse) -> Unit {

    override fun invoke(errorResponse: ErrorResponse) {
        when (kind) {
            0 -> {
                val error = (res as Res.ERROR<*>).error
                fragment.showDialog(error)
            }
            else -> {
                val error = (res as Res.ERROR<*>).error
                fragment.showDialog(error, isCancelable = false)
            }
        }
    }
}
