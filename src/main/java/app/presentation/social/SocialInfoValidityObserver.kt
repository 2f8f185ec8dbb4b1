package app.presentation.social

import androidx.lifecycle.Observer
import com.mobile.whitelabel.databinding.FragmentAuthSocialInfoBinding
import com.mobile.whitelabel.presentation.auth.signup.socialinfo.SocialInfoFragment

// Enables the continue button once both name fields are valid; kind selects the field.
public class SocialInfoValidityObserver(
    private val fragment: SocialInfoFragment,
    private val kind: Int,
) : Observer<kotlin.Any?> {

    /**
     * kind 0 watches the first name and any other value the last name. The Touched flags hold the
     * latest validity, so the button stays disabled until both fields last reported valid.
     */
    override fun onChanged(value: kotlin.Any?) {
        when (kind) {
            0 -> {
                // The validators container reports the form's validity as a Boolean.
                fragment.firstNameTouched = value as Boolean
                val buttonContinue = (fragment.requireBinding() as FragmentAuthSocialInfoBinding).buttonContinue
                buttonContinue.isEnabled = fragment.lastNameTouched && fragment.firstNameTouched
            }
            else -> {
                fragment.lastNameTouched = value as Boolean
                val buttonContinue = (fragment.requireBinding() as FragmentAuthSocialInfoBinding).buttonContinue
                buttonContinue.isEnabled = fragment.lastNameTouched && fragment.firstNameTouched
            }
        }
    }
}
