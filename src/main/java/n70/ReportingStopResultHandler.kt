/*
 * Handles the outcome of the stop request for the fragment, with the case picked by methodId. Case
 * 0 takes a Res and stops progress. On success it shows a non-cancelable success dialog whose
 * option returns to the reporting screen. On error it passes the error to handleErrors along with
 * a handler built with id 1. Any other id casts the value to ErrorResponse and shows a plain
 * dialog.
 */
package n70

import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.rent.reporting.stop.TellaRioStopFragment
import com.tenantcloud.tenant.R

class ReportingStopResultHandler(
    private val target: TellaRioStopFragment,
    private val methodId: Int
) : ((Any?) -> Unit) {

    override fun invoke(value: Any?) {
        when (methodId) {

            0 -> {
                // The cast throws if the value is not a Res.
                val res = value as Res<*>
                target.stopProgress()
                if (res is Res.SUCCESS) {
                    target.showDialog(
                        title = target.getString(R.string.success),
                        message = target.getString(R.string.rent_reporting_stop_success_message),
                        isCancelable = false,
                        dialogType = DialogType.SUCCESS,
                        optionFunction = ReportingStopAction(target, 2)
                    )
                } else if (res is Res.ERROR) {
                    target.handleErrors(res.error, function = ReportingStopResultHandler(target, 1))
                }
            }

            else -> {
                value as ErrorResponse
                target.showDialog()
            }
        }
        return
    }
}
