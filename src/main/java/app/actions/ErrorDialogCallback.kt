package app.actions

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.details.main.DetailsFragment

// Shows the error of the given failed result in a dialog.
class ErrorDialogCallback(private val fragment: DetailsFragment, private val res: Res<*>, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // value must be an ErrorResponse or the cast throws. The message shown comes from res, which
        // must be a Res.ERROR.
        value as ErrorResponse
        when (type) {
            0 -> {
                fragment.run {
                    showDialog((res as Res.ERROR<*>).error)
                }
            }
            1 -> {
                fragment.run {
                    showDialog((res as Res.ERROR<*>).error)
                }
            }
            else -> {
                fragment.run {
                    // The dialog is not cancelable; its OK reloads through fetchFeeds.
                    showDialog((res as Res.ERROR<*>).error, isCancelable = false, optionFunction = { fetchFeeds() })
                }
            }
        }
    }
}
