/*
 * Maps a fixed index to one action of the social sign-up fragment: closing it, running its home
 * actions, navigating to verification or to social sign-in, or opening the privacy or terms page
 * in a browser.
 */
package app.signup.social

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.events.openUrlInBrowser
import com.mobile.whitelabel.presentation.auth.signup.social.SignUpSocialFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch

// Click handler of the social sign-up screen; index selects the action.
class SignUpSocialClickAction(
    private val fragment: SignUpSocialFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Any index other than 0 to 4, negatives included, falls through to the terms page.
        when (index) {
            0 -> fragment.closeScreen()
            1 -> {
                // Progress starts before the coroutine is launched, and the launched work is tied
                // to the fragment's view lifecycle scope.
                fragment.startProgress()
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.homeActions(redirect = true)
                }
            }
            // The guest sign-up flag is read at click time, not when the action is built.
            2 -> fragment.findNavController().navigate(
                ActionToVerification(flag = fragment.viewModelDelegate.value.isGuestSignUp)
            )
            3 -> fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
            4 -> openUrlInBrowser(
                fragment.requireContext(),
                url = "https://www.rentals-portal.example/privacy?nohead=true&nofoot=true",
                dialog = fragment.dialog
            )
            else -> openUrlInBrowser(
                fragment.requireContext(),
                url = "https://www.rentals-portal.example/terms?nohead=true&nofoot=true",
                dialog = fragment.dialog
            )
        }
    }
}
