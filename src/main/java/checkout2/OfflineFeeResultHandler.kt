/*
 * Handles the submit outcome of the offline fee screen. A Res not yet handled stops the progress
 * indicator first. On success it posts an empty offline_fee fragment result and pops the back
 * stack. On error it hands the error to handleErrors together with a new kind 1 handler, which
 * shows a later ErrorResponse in the fragment's dialog.
 */
package checkout2

import android.os.Bundle

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.fee.OfflineFeeFragment

import navigation.NavigationHelper

/**
 * Callback for the offline fee screen: type 0 handles the submit result,
 * any other type shows the received error in a dialog.
 */
class OfflineFeeResultHandler(
    private val fragment: OfflineFeeFragment,
    private val type: Int
): (Any?) -> Unit {
    override fun invoke(responseData: Any?) {
        when (type) {
            0 -> {
                val res = responseData as Res<*>
                // A Res whose content was already handled is ignored completely, progress
                // indicator included.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    when (res) {
                        is Res.SUCCESS -> {
                            // The result is posted under offline_fee with an empty Bundle before
                            // the screen is popped, so only the key carries meaning.
                            fragment.parentFragmentManager.setFragmentResult("offline_fee", Bundle(0))
                            NavigationHelper.getNavController(fragment).popBackStack()
                        }
                        is Res.ERROR -> fragment.handleErrors(
                            res.error,
                            function = OfflineFeeResultHandler(fragment, 1)
                        )
                        else -> Unit
                    }
                }
            }
            else -> {
                val error = responseData as ErrorResponse
                fragment.showDialog(error)
            }
        }
    }
}
