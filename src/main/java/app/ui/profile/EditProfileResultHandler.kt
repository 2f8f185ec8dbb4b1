/*
 * Handles results and errors for the edit-profile screen as a one-argument function, chosen by
 * kind. Kinds 1 and 2 take a Res and act only if its content was not yet handled: they stop
 * progress, then act on success or error. Their errors go through handleErrors, with kinds 0 and 3
 * as the error callbacks. Kind 1 follows a profile update. Kind 2 follows a tenant profile load
 * made before account deletion.
 */
package app.ui.profile

import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.user.tenant.TenantProfile
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.tenantcloud.tenant.R

// kind selects which result or error this instance handles.
class EditProfileResultHandler(val fragment: EditProfileFragment, val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.showDialog(error = p1 as ErrorResponse)
            1 -> {
                val result = p1 as Res<*>
                // A Res whose content was already handled is ignored entirely, so progress is not
                // stopped a second time.
                if (result.getContentIfNotHandled()) {
                    fragment.stopProgress()
                    when (result) {
                        is Res.SUCCESS -> {
                            // The dialog's option is click action kind 3, which navigates up once
                            // the user confirms the success message.
                            fragment.showDialog(
                                title = fragment.getString(R.string.success),
                                message = fragment.getString(R.string.successfully_updated_profile),
                                dialogType = DialogType.SUCCESS,
                                optionFunction = EditProfileClickAction(fragment, 3)
                            )
                        }
                        is Res.ERROR -> {
                            fragment.handleErrors(
                                error = result.error,
                                function = EditProfileResultHandler(fragment, 0)
                            )
                        }
                        else -> Unit
                    }
                }
            }
            2 -> {
                val result = p1 as Res<*>
                if (result.getContentIfNotHandled()) {
                    fragment.stopProgress()
                    when (result) {
                        is Res.SUCCESS -> {
                            val tenantProfile = result.data as TenantProfile
                            // Deletion goes ahead when the profile's rules hold a non-null
                            // canDelete of any value. A null meta, null rules or null canDelete
                            // shows the explanation dialog instead.
                            val canDeleteAccount = tenantProfile.meta?.rules?.canDelete != null
                            if (canDeleteAccount) {
                                fragment.findNavController().navigate(R.id.action_to_delete, null, null)
                            } else {
                                fragment.showDialog(
                                    title = fragment.getString(R.string.delete_account),
                                    message = fragment.getString(R.string.delete_account_message)
                                )
                            }
                        }
                        is Res.ERROR -> {
                            fragment.handleErrors(
                                error = result.error,
                                function = EditProfileResultHandler(fragment, 3)
                            )
                        }
                        else -> Unit
                    }
                }
            }
            else -> {
                // The error is only cast and not shown. A failed load shows the same explanation
                // dialog as a profile without a canDelete rule.
                p1 as ErrorResponse
                fragment.showDialog(
                    title = fragment.getString(R.string.delete_account),
                    message = fragment.getString(R.string.delete_account_message)
                )
            }
        }
    }
}
