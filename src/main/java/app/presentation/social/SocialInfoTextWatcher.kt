/*
 * Keeps the view models in step with the social sign-up inputs as the user types. For kinds 0 and
 * 1, each edit replaces socialLoginData with a new value that changes only the edited name and
 * keeps the other fields. It then posts the raw text to the matching validator stream. Any other
 * kind forwards the text to the shared form view model's email field.
 */
package app.presentation.social

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment
import app.actions2.SignUpFormViewModel

// Pushes edited text of SocialInfoFragment's inputs into its view models; kind selects the input.
public class SocialInfoTextWatcher(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : TextWatcher {

    public override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                val firstName = s.toString()
                val socialLoginData = viewModel.socialLoginData
                val id = socialLoginData.value?.id
                val provider = viewModel.socialLoginData.value?.provider
                val lastName = viewModel.socialLoginData.value?.lastName
                // The new value copies id, provider and the other name from the previous value, so
                // only the first name changes. With no previous value, those fields become null.
                socialLoginData.value = SocialLoginResponseData(
                    id = id,
                    provider = provider,
                    firstName = firstName,
                    lastName = lastName,
                )
                // The raw text is also posted to the validator's primaryErrors for the first-name
                // check.
                fragment.validator.primaryErrors.postValue(s.toString())
            }
            1 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                val lastName = s.toString()
                val socialLoginData = viewModel.socialLoginData
                val id = socialLoginData.value?.id
                val provider = viewModel.socialLoginData.value?.provider
                val firstName = viewModel.socialLoginData.value?.firstName
                socialLoginData.value = SocialLoginResponseData(
                    id = id,
                    provider = provider,
                    firstName = firstName,
                    lastName = lastName,
                )
                // The raw text is also posted to the validator's secondaryErrors for the last-name
                // check.
                fragment.validator.secondaryErrors.postValue(s.toString())
            }
            else -> {
                (fragment.formViewModelDelegate.value as SignUpFormViewModel).emailField.postValue(s.toString())
            }
        }
    }

    /**
     * Only afterTextChanged does any work; this callback and onTextChanged are left empty.
     */
    public override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
