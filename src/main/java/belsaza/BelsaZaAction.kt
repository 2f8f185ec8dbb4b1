package belsaza

import com.mobile.whitelabel.models.user.delete.DeleteAccountByPasswordRequest
import com.mobile.whitelabel.presentation.main.more.settings.delete.password.BelsaZaFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

/**
 * Click and result handlers of [BelsaZaFragment].
 * [action] selects which handler runs.
 */
class BelsaZaAction(
    private val fragment: BelsaZaFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // Confirm: send the delete request built from the arguments and the typed password
            0 -> {
                val viewModel = fragment.requireViewModel()
                val args = fragment.args
                // An empty reason is sent as null, not as an empty string. The password is read
                // from the input at the moment of the click.
                val request = DeleteAccountByPasswordRequest(
                    args.reason.takeIf { it.isNotEmpty() },
                    args.type,
                    fragment.requireBinding().passwordInput.text.toString()
                )
                viewModel.deletePassword(request)
                // Progress is started once the request is launched. In this class only the
                // account-deleted handler stops it.
                fragment.startProgress()
            }

            // Cancel: leave the screen
            1 -> NavigationHelper.findNavController(fragment).navigateUp()

            // Account deleted: back to the auth screen
            2 -> {
                fragment.stopProgress()
                fragment.navigateToAuthScreen(true)
            }

            else -> NavigationHelper.navigate(R.id.action_to_settings, NavigationHelper.findNavController(fragment))
        }
    }
}
