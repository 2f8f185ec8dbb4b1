/*
 * Reacts to values from the change-password view model, choosing its action by kind. For a Res it
 * acts only when contentIfNotHandled is true. It first stops the progress that the submit handler
 * started. On SUCCESS it shows a success dialog. On ERROR it passes the error to the fragment's
 * handleErrors, with a CallbackDispatcher of kind 3 as the callback.
 */
package app.changepassword

import app.dialog.actions.DialogType
import app.sydetix.search.CallbackDispatcher
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.more.settings.password.change.ChangePasswordFragment
import com.tenantcloud.tenant.R

/**
 * Kinds 0 to 3 pass a Boolean to the password rule row of the same index; any other kind expects a Res.
 */
class ChangePasswordObserver(
    private val fragment: ChangePasswordFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
            // A param that is not a Boolean, or is null, makes this cast throw, because Boolean
            // here is non-nullable.
            fragment.requireBinding().passwordForm.passwordValidationRules.setSlotFilled(0, param as Boolean)
        }
            1 -> {
            fragment.requireBinding().passwordForm.passwordValidationRules.setSlotFilled(1, param as Boolean)
        }
            2 -> {
            fragment.requireBinding().passwordForm.passwordValidationRules.setSlotFilled(2, param as Boolean)
        }
            3 -> {
            fragment.requireBinding().passwordForm.passwordValidationRules.setSlotFilled(3, param as Boolean)
        }
            else -> {
            val res = param as Res<*>
            if (res.contentIfNotHandled) {
                fragment.stopProgress()
                if (res is Res.SUCCESS) {
                    // Kind 2 falls into the handler's navigate-up branch, so confirming this
                    // dialog leaves the screen.
                    fragment.showDialog(
                        title = fragment.getString(R.string.success),
                        message = fragment.getString(R.string.successfully_changed_password),
                        dialogType = DialogType.SUCCESS,
                        optionFunction = ChangePasswordClickHandler(fragment, 2)
                    )
                } else if (res is Res.ERROR) {
                    fragment.handleErrors(res.error, function = { CallbackDispatcher(3, res, fragment)(it) })
                }
            }
        }
        }
    }
}
