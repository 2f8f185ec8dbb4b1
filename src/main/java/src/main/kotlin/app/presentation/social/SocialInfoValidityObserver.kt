package app.presentation.social

import androidx.lifecycle.Observer
import com.mobile.whitelabel.databinding.FragmentAuthSocialInfoBinding
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment
import validation.ValidationResult

// Enables the continue button once both name fields are valid; kind selects the field.
public class SocialInfoValidityObserver(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : Observer<kotlin.Any?> {

    /**
     * kind 0 watches the first name and any other value the last name. The Touched flags hold the
     * latest validity, so the button stays disabled until both fields last reported valid.
     */
    override fun onChanged(p0: kotlin.Any?) {
        when (kind) {
            0 -> {
                val validationResult = p0 as ValidationResult
                fragment.firstNameTouched = validationResult.isValid
                val buttonContinue = (fragment.requireBinding() as FragmentAuthSocialInfoBinding).buttonContinue
                buttonContinue.isEnabled = fragment.lastNameTouched && fragment.firstNameTouched
            }
            else -> {
                val validationResult = p0 as ValidationResult
                fragment.lastNameTouched = validationResult.isValid
                val buttonContinue_1 = (fragment.requireBinding() as FragmentAuthSocialInfoBinding).buttonContinue
                buttonContinue_1.isEnabled = fragment.lastNameTouched && fragment.firstNameTouched
            }
        }
    }
}
