/*
 * Runs the no-argument actions of the social sign-up screen. Kind 0 builds a create-user request
 * and passes it to the shared sign-up view model. The other kinds discard the social profile data
 * and then leave, either back up the stack or to social sign-in.
 */
package app.presentation.social

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.databinding.FragmentAuthSocialInfoBinding
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment
import com.tenantcloud.tenant.R
import signup3.SignUpPasswordViewModel

// No-argument actions of SocialInfoFragment; kind selects which one runs.
public class SocialInfoSubmitAction(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : () -> kotlin.Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                fragment.startProgress()
                // The request is handed to the shared SignUpPasswordViewModel, so the result comes
                // back through that view model and not this one.
                val source = fragment.sharedViewModelDelegate.value as SignUpPasswordViewModel
                val data = (fragment.requireViewModel() as SocialInfoViewModel).socialLoginData.value
                val email = (fragment.requireBinding() as FragmentAuthSocialInfoBinding).emailInput.text.toString()
                val firstName = (fragment.requireViewModel() as SocialInfoViewModel).socialLoginData.value?.firstName
                val lastName = (fragment.requireViewModel() as SocialInfoViewModel).socialLoginData.value?.lastName
                val signUpGuestBanner = fragment.args.socialInfo.isSignUpGuestBanner
                // The email comes from the input field, while the names and social data come from
                // socialLoginData, which the text watchers keep up to date. The two remaining
                // request arguments are null.
                val user = CreateUserRequest(email, firstName, lastName, null, data, null)
                source.save(user, signUpGuestBanner)
            }
            1 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                // Replacing the LiveData with a fresh empty one discards the social data.
                // Observers of the old instance do not see the reset.
                viewModel.socialLoginData = MutableLiveData()
                fragment.findNavController().navigateUp()
            }
            else -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                viewModel.socialLoginData = MutableLiveData()
                fragment.findNavController().navigate(R.id.action_to_sign_in_with_social)
            }
        }
    }
}
