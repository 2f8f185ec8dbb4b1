package app.presentation.social

import android.text.Editable
import android.text.TextWatcher
import com.mobile.whitelabel.models.auth.login.SocialLoginResponseData
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment
import app.actions2.SignUpViewModel2

// Pushes edited text of SocialInfoFragment's inputs into its view models; kind selects the input.
public class SocialInfoTextWatcher(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : TextWatcher {

    /**
     * kind 0 edits the first name, 1 the last name, and any other value the sign-up email.
     */
    public override fun afterTextChanged(arg0: Editable?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                // A null Editable becomes the text "null" through Kotlin's toString.
                val editable = arg0.toString()
                val socialLoginData = viewModel.socialLoginData
                val component1 = socialLoginData.value?.id
                val component2 = viewModel.socialLoginData.value?.provider
                val component4 = viewModel.socialLoginData.value?.lastName
                // A new object copies id, provider and the other name, so only the edited name
                // changes; if socialLoginData is empty, the copied values are null.
                socialLoginData.value = SocialLoginResponseData(
                    id = component1,
                    provider = component2,
                    firstName = editable,
                    lastName = component4,
                )
                // socialLoginData is set synchronously, while the name view model receives the
                // same text later through postValue.
                fragment.validator.primaryErrors.postValue(arg0.toString())
            }
            1 -> {
                val viewModel = fragment.requireViewModel() as SocialInfoViewModel
                val editable_1 = arg0.toString()
                val socialLoginData_1 = viewModel.socialLoginData
                val component1_1 = socialLoginData_1.value?.id
                val component2_1 = viewModel.socialLoginData.value?.provider
                val component3_1 = viewModel.socialLoginData.value?.firstName
                socialLoginData_1.value = SocialLoginResponseData(
                    id = component1_1,
                    provider = component2_1,
                    firstName = component3_1,
                    lastName = editable_1,
                )
                fragment.validator.secondaryErrors.postValue(arg0.toString())
            }
            else -> {
                (fragment.formViewModelDelegate.value as SignUpViewModel2).emailField.postValue(arg0.toString())
            }
        }
    }

    /**
     * Only afterTextChanged is acted on.
     */
    public override fun beforeTextChanged(text: CharSequence?, p0: Int, p1: Int, p2: Int) {
    }

    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
