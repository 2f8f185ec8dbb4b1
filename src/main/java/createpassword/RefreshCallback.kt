package createpassword

import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.more.settings.password.create.CreatePasswordFragment
import com.tenantcloud.tenant.R

/**
 * Kinds 0 to 3 mark the password rule row of the same index as met or not (a Boolean); any other
 * kind handles the create result (a Res): success shows a dialog that leads back, an error goes
 * through the fragment's error handling.
 */
class RefreshCallback(
    private val fragment: CreatePasswordFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0, 1, 2, 3 -> fragment.requireBinding().createPasswordForm.passwordValidationRules
                .setSlotFilled(kind, param as Boolean)
            else -> {
                val res = param as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS) {
                        fragment.showDialog(
                            title = fragment.getString(R.string.success),
                            message = fragment.getString(R.string.successfully_changed_password),
                            dialogType = DialogType.SUCCESS,
                            optionFunction = { fragment.findNavController().navigateUp() }
                        )
                    } else if (res is Res.ERROR) {
                        fragment.handleErrors(res.error) { fragment.showDialog(it) }
                    }
                }
            }
        }
    }
}
