/*
 * One callable type serves several callbacks of AutopayViewFragment, with id choosing the
 * reaction. 0 navigates back, 1 handles an operation status, 2 renders a payments result, and 3 or
 * any other id shows an error dialog. The status branch creates an id-3 instance and passes it to
 * handleErrors, so error responses return through this same class.
 */
package autopay

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.payments.Payments
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.home.auth.recurring.autopay.AutopayViewFragment

class AutopayViewCallback(
    val fragment: AutopayViewFragment,
    val id: Int,
) : (Any) -> Unit {
    override fun invoke(param: Any) {
        when (id) {
            DONE_CALLBACK -> {
                fragment.navigateBack()
            }
            RESULT_CALLBACK -> {
                @Suppress("UNCHECKED_CAST") val result = param as Res<Payments>
                // Rendering happens only when the result's contentIfNotHandled flag is true.
                if (result.contentIfNotHandled) {
                    fragment.renderResult(result)
                }
            }
            STATUS_CALLBACK -> {
                @Suppress("UNCHECKED_CAST") val status = param as Res<Any?>
                if (status.contentIfNotHandled) {
                    fragment.stopProgress()
                    // A status that is neither SUCCESS nor ERROR only stops the progress
                    // indicator.
                    when (status) {
                        is Res.SUCCESS -> {
                            fragment.navigateBack()
                        }
                        is Res.ERROR -> {
                            fragment.handleErrors(status.error, function = AutopayViewCallback(
                                fragment = fragment,
                                id = ERROR_CALLBACK)
                            )
                        }
                    }
                }
            }
            else -> {
                // Reached by ERROR_CALLBACK and by any unknown id. A param that is not an
                // ErrorResponse throws ClassCastException here.
                @Suppress("UNCHECKED_CAST") val error = param as ErrorResponse
                fragment.showDialog(error)
            }
        }
    }

    companion object {
        private const val DONE_CALLBACK = 0
        private const val STATUS_CALLBACK = 1
        private const val RESULT_CALLBACK = 2
        private const val ERROR_CALLBACK = 3
    }
}
