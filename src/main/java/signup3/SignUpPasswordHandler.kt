/*
 * Routes results observed by the sign-up password screen by type. Password-rule checks light
 * validation slots, error responses open a dialog, the create-user result leads either to email
 * verification or to the onboarding check, and the onboarding result saves the session and opens
 * home. Both result paths act only on content not yet handled, so a replayed event does nothing.
 * The created-user response is kept on the fragment between the two steps, so completeSignUp
 * relies on saveToken having stored it first.
 */
package signup3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.auth.signup.password.SignUpPasswordFragment
import com.tenantcloud.tenant.R

class SignUpPasswordHandler(val fragment: SignUpPasswordFragment, val type :Int): Function1<Any, Unit> {

    override fun invoke(argument: Any) {
        when(type){
            // Types 0, 6, 7 and 8 map to validation slots 0 to 3, in that order.
            0-> updatePasswordRule(0, argument as Boolean)
            1-> saveToken (argument as Res<*>)
            2-> fragment.showDialog(argument as ErrorResponse)
            3-> fragment.showDialog(argument as ErrorResponse)
            4-> fragment.showDialog(argument as ErrorResponse)
            5-> completeSignUp (argument as Res<*>)
            6-> updatePasswordRule(1, argument as Boolean)
            7-> updatePasswordRule(2, argument as Boolean)
            8-> updatePasswordRule(3, argument as Boolean)
            // back press callback
            else -> fragment.findNavController().navigateUp()
        }
    }

    private fun updatePasswordRule(index: Int, isValid: Boolean) {
        fragment.requireBinding().createPasswordForm.passwordValidationRules.setSlotFilled(index, isValid)
    }

    private fun saveToken(it: Res<*>) {

        if (it.contentIfNotHandled) {

            if (it is Res.SUCCESS<*>) {

                // A response with a redirect type stops progress. If it also has an email, the
                // user goes to verification and nothing else happens; otherwise flow falls through
                // to the onboarding check.
                if ((it.data as CreateUserResponse).redirectType != null) {
                    fragment.stopProgress()

                    if ((it.data as CreateUserResponse).email != null) {
                        fragment.findNavController().navigate(
                            ActionToVerification((it.data as CreateUserResponse).email!!)
                        )
                        return
                    }
                }
                fragment.createUserResponse = it.data as CreateUserResponse
                // The authorization value is the token type and access token joined by a space,
                // for example "Bearer abc".
                val token = "${(it.data as CreateUserResponse).tokenType} ${(it.data as CreateUserResponse).accessToken}"
                fragment.requireViewModel().checkOnBoarding(token)


            }
            else if (it is Res.ERROR<*>) {
                val errors = it.error.errors
                if (!errors.isNullOrEmpty()) {
                    // Each key is handled on its own. handleErrors runs once per non-captcha key,
                    // each time with the whole error; each key's stopProgress closes the dialog the
                    // key before showed, so one stays. An empty map takes the else branch.
                    for (item in errors) {

                        when (item.key) {

                            // A key matching getOrigin of the reCaptcha property shows the captcha
                            // message instead of a dialog.
                            ReCaptchaProperty.getOrigin() -> {
                                fragment.stopProgress()
                                fragment.showCaptchaError(R.string.captcha_error_message)
                            }

                            else -> {
                                fragment.stopProgress()
                                fragment.handleErrors(it.error, true) { errorResponse ->
                                    fragment.showDialog(
                                        errorResponse
                                    )
                                }
                            }
                        }
                    }
                } else {
                    fragment.stopProgress()
                    fragment.handleErrors(it.error, true) { errorResponse ->
                        fragment.showDialog(
                            errorResponse
                        )
                    }
                }
            }
        }
    }

    private fun completeSignUp(it: Res<*>) {

        if (it.contentIfNotHandled) {
            // Progress stops here for both success and error.
            fragment.stopProgress()

            if (it is Res.SUCCESS<*>) {
                val viewModel = fragment.requireViewModel()
                val userResponse = fragment.createUserResponse

                // This needs the response saved in saveToken. The session is written before
                // navigating home, and the activity is finished so that back does not return to
                // sign-up.
                viewModel.saveUserDetails(userResponse!!)
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_to_home))
                fragment.requireActivity().finish()
            } else if (it is Res.ERROR<*>) {
                fragment.handleErrors(it.error, true) { errorResponse ->
                    fragment.showDialog(
                        errorResponse
                    )
                }
            }
        }
    }

}
