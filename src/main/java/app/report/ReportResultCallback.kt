/*
 * Handles results on the report screen, and msgBlockResId picks the branch: 0 takes the Res from
 * the send, while 1 and any other value show an ErrorResponse in a dialog. On success it stops
 * progress, posts an "onReport" fragment result with isReportSend set to true, and shows a success
 * dialog whose action pops the back stack. On error it stops progress and hands the errors to
 * handleErrors, using new instances with codes 1 or 2 as the follow-up callback.
 */
package app.report

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.origin
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.details.report.ReportListingFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class ReportResultCallback(private val fragment: ReportListingFragment, val msgBlockResId: Int) : (Any?) -> Unit {
    override fun invoke(lines: Any?) {
        when (msgBlockResId) {
            0 -> {
                // The cast throws if code 0 receives anything but a Res, and a Res that is neither
                // SUCCESS nor ERROR is ignored.
                val res = lines as Res<*>
                if (res is Res.SUCCESS<*>) {
                    fragment.stopProgress()
                    fragment.setFragmentResult("onReport", bundleOf("isReportSend" to true))
                    fragment.showDialog(
                        null,
                        fragment.getString(R.string.success),
                        fragment.getString(R.string.successfully_reported_listing),
                        false,
                        DialogType.SUCCESS,
                        { fragment.findNavController().popBackStack() }
                    )
                } else if (res is Res.ERROR<*>) {
                    fragment.stopProgress()
                    res.error.apply error@{
                        // apply returns the map itself, so the elvis branch runs only when errors
                        // is null; it then passes the whole error to handleErrors with a code-2
                        // callback.
                        this@error.errors?.apply {
                            var wholeErrorHandled = false
                            this@apply.forEach {
                                // This runs once per error entry: the key matching
                                // LoginReCaptchaProperty shows the captcha message, and the first
                                // other key passes the whole error to handleErrors.
                                if (it.key == LoginReCaptchaProperty.origin) {
                                    fragment.showCaptchaError(R.string.captcha_error_message)
                                } else if (!wholeErrorHandled) {
                                    wholeErrorHandled = true
                                    fragment.handleErrors(this@error, true, ReportResultCallback(fragment, 1))
                                }
                            }
                        } ?:
                        fragment.handleErrors(this@error, true, ReportResultCallback(fragment, 2))
                    }
                }
            }
            1 -> fragment.showDialog(lines as ErrorResponse)
            else -> fragment.showDialog(lines as ErrorResponse)
        }
    }
}
