/*
 * Runs one of the edit-profile screen's actions, chosen by kind, as a no-argument function that
 * can be passed to click listeners and dialogs. Kind 0 reads the form and saves the profile in the
 * view model's scope. Kind 5 shows the sign-out warning, whose option is kind 2. Kind 2 logs out
 * of Intercom and the app, then runs kind 4 to stop progress and open the auth screen. Kinds 1 and
 * 3 navigate up, and any other kind loads the tenant profile.
 */
package app.ui.profile

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.dialog.actions.DialogType
import com.mobile.whitelabel.presentation.main.more.settings.edit.EditProfileFragment
import com.tenantcloud.tenant.R
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import util.fixPhone as normalizePhone

// kind selects which of the fragment's actions this instance runs.
class EditProfileClickAction(val fragment: EditProfileFragment, val kind: Int) :
    (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.startProgress()
                with(fragment.requireViewModel()) {
                    val firstName = fragment.requireBinding().firstName.text.toString()
                    val lastName = fragment.requireBinding().lastName.text.toString()
                    val phone = fragment.requireBinding().phone.text
                        .toString()
                        .normalizePhone()
                    // The tag holds the chosen time zone's name, which the form watcher sets; a
                    // null tag makes this cast throw.
                    val timeZone = fragment.requireBinding().timeZone.tag as String

                    viewModelScope.launch { saveUserProfile(firstName, lastName, phone, timeZone) }
                }
            }
            1 -> fragment.findNavController().navigateUp()
            2 -> {
                fragment.startProgress()

                Intercom.client().logout()
                val finish = EditProfileClickAction(fragment, 4)
                // Kind 4 is the logout callback, so progress stops and the auth screen opens only
                // once logout reports back.
                fragment.requireViewModel().logOutHelper.logout({ finish() }, true)
            }
            3 -> fragment.findNavController().navigateUp()
            4 -> {
                fragment.stopProgress()
                fragment.navigateToAuthScreen()
            }
            5 -> {
                val title = fragment.getString(R.string.sign_out)
                val message = fragment.getString(R.string.sign_out_message)
                fragment.showDialog(
                    title = title,
                    message = message,
                    dialogType = DialogType.WARNING,
                    optionFunction = EditProfileClickAction(fragment, 2)
                )
            }
            else -> {
                fragment.startProgress()
                with(fragment.requireViewModel()) { viewModelScope.launch { loadTenantProfile() } }
            }
        }
    }
}
