/*
 * Shows a non-cancelable dialog for the error held by the captured result, not for the argument
 * passed in. Both kinds do the same thing, and res must be a Res.ERROR or the cast throws.
 */
package app.application.ui

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment

class ErrorDialogHandler(
    private val fragment: ApplicationDetailsFragment,
    private val res: Res<*>,
    private val kind: Int
) : (ErrorResponse) -> Unit {
    override fun invoke(reopenErrorDialog: ErrorResponse) {
        when (kind) {
            0 -> {
                val error = (res as Res.ERROR<*>).error
                fragment.showDialog(error, isCancelable = false)
            }

            else -> {
                val error = (res as Res.ERROR<*>).error
                fragment.showDialog(error, isCancelable = false)
            }
        }
    }
}
