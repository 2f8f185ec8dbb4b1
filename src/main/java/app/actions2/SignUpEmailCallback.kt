/*
 * Handles sign-up-by-email results for the fragment, picking the handling by caseIndex, so one
 * class serves as many different callbacks. Case 1 handles the create-user result: it stores the
 * response on the fragment and starts the onboarding check. Case 7 later reads that stored
 * response to save the tokens, so case 7 depends on case 1 having stored it first. Error paths
 * call back into this class with cases 2 to 6, which only show a dialog. Cases 8 to 11 set the
 * four password-rule slots, and every other index handles the email check result.
 */
package app.actions2

import com.mobile.whitelabel.base.extension.getOrigin
import com.mobile.whitelabel.databinding.FragmentAuthSignUpEmailBinding
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.auth.CreateUserRequest
import com.mobile.whitelabel.models.auth.CreateUserResponse
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.auth.signup.email.SignUpEmailFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import androidx.navigation.fragment.findNavController
import signup3.ActionToVerification

class SignUpEmailCallback(private val fragment:SignUpEmailFragment, private val caseIndex:Int): (Any)->Unit {
    override fun invoke(value: Any) {

        // Each case casts value to the type it expects, and a value of another class throws
        // ClassCastException; generic arguments such as Res<CreateUserResponse> are not checked at
        // runtime, only Res itself.
        when(caseIndex){
            0->{
                fragment.findNavController().popBackStack()
            }
            1->{
                val response = value as Res<CreateUserResponse>
                // Nothing happens unless contentIfNotHandled is true, so a response that reports
                // itself as already handled is skipped.
                if (response.contentIfNotHandled) {
                    when(response){

                        is Res.SUCCESS ->{
                            // A non-null redirectType stops progress, and if an email is also
                            // present the flow goes to verification and returns before anything is
                            // stored; with redirectType set but email null, control falls through
                            // to the normal path below with progress already stopped.
                            response.data.redirectType?.let {
                                fragment.stopProgress()
                                response.data.email?.let {
                                    fragment.findNavController().navigate(ActionToVerification(it))
                                    return@invoke
                                }

                            }

                            // Stored here so case 7 can read the tokens later; case 7 throws a
                            // NullPointerException if this assignment never ran.
                            fragment.createUserResponse = response.data
                            // Built as tokenType, a space, then accessToken, e.g. "Bearer" and
                            // "abc" give "Bearer abc"; case 7 saves the token in the same format.
                            val secret = "${response.data.tokenType} ${response.data.accessToken}"
                            val viewModel = fragment.requireViewModel()
                            // The onboarding outcome is handed to ViewModelStateCallback with
                            // index 1 instead of being handled here.
                            viewModel.onBoardingHelper.checkOnBoarding({ result -> ViewModelStateCallback(viewModel, 1)(result) }, secret)
                        }

                        is Res.ERROR ->{

                            val errors = response.error.errors
                            // A null or empty error map goes to the generic branch; otherwise each
                            // entry is checked on its own.
                            if (!errors.isNullOrEmpty()) {
                                for (error in errors.entries) {
                                    // The key is compared with getOrigin() of the reCaptcha
                                    // property, and a match shows the captcha message instead of a
                                    // dialog.
                                    if (error.key == CreateUserRequest::reCaptcha.getOrigin()) {
                                        fragment.stopProgress()
                                        fragment.showCaptchaError(R.string.captcha_error_message)
                                    } else {
                                        fragment.stopProgress()
                                        // Runs once per non-captcha entry, so a map with two such
                                        // keys calls handleErrors twice, each reporting through
                                        // case 3.
                                        fragment.handleErrors(response.error, true) { SignUpEmailCallback(fragment, 3)(it) }
                                    }
                                }
                            } else {
                                fragment.stopProgress()
                                fragment.handleErrors(response.error, true) { SignUpEmailCallback(fragment, 4)(it) }
                            }

                        }

                        else -> {}
                    }


                }
            }
            // Cases 2 to 6 behave the same: value may be null and goes straight to showDialog, and
            // the cast only smart-casts value to ErrorResponse? for that call.
            2->{
                value as ErrorResponse?
                fragment.showDialog(value)
            }

            3->{
                value as ErrorResponse?
                fragment.showDialog(value)
            }
            4->{
                value as ErrorResponse?
                fragment.showDialog(value)
            }
            5->{
                value as ErrorResponse?
                fragment.showDialog(value)
            }
            6->{
                value as ErrorResponse?
                fragment.showDialog(value)
            }
            7->{
                val response = value as Res<Boolean>
                // Progress stops for every unhandled result, success or error, before the branch.
                if (response.contentIfNotHandled) {

                    fragment.stopProgress()

                    when(response){

                        is Res.SUCCESS ->{
                            val viewModel = fragment.requireViewModel()
                            // Needs the response stored by case 1; the !! throws if it is still
                            // null.
                            val createUserResponse = fragment.createUserResponse!!
                            // The data store is cast to AppDataStore, and any other implementation
                            // throws here.
                            val dataStore = viewModel.dataStore as AppDataStore
                            // clearLogin runs before the new tokens are written, so whatever it
                            // clears cannot include them; guest mode is switched off in the same
                            // step.
                            dataStore.clearLogin()
                            dataStore.setGuestMode(false)
                            dataStore.saveToken("${
                                createUserResponse.tokenType} ${createUserResponse.accessToken}")
                            dataStore.saveRefreshToken(createUserResponse.refreshToken)

                            fragment.findNavController().navigate(R.id.action_to_home)

                            fragment.requireActivity().finish()



                        }
                        is Res.ERROR ->{


                            // Errors are reported through case 2, which shows a dialog.
                            fragment.handleErrors(response.error, true) { SignUpEmailCallback(fragment, 2)(it) }


                        }

                        else -> {}

                    }
                }
            }
            8->{
                // Cases 8 to 11 map in order to slots 0 to 3 of the password rules, e.g. case 10
                // with true marks slot 2 filled and with false marks it unfilled.
                value as Boolean
                (fragment.requireBinding() as FragmentAuthSignUpEmailBinding).createPasswordForm.passwordValidationRules.setSlotFilled(0, value)
            }

            9->{
                value as Boolean
                (fragment.requireBinding() as FragmentAuthSignUpEmailBinding).createPasswordForm.passwordValidationRules.setSlotFilled(1, value)
            }

            10->{
                value as Boolean
                (fragment.requireBinding() as FragmentAuthSignUpEmailBinding).createPasswordForm.passwordValidationRules.setSlotFilled(2, value)
            }

            11->{
                value as Boolean
                (fragment.requireBinding() as FragmentAuthSignUpEmailBinding).createPasswordForm.passwordValidationRules.setSlotFilled(3, value)
            }

            else-> {

                // Any index above 11, or below 0, ends up here and handles the email check result;
                // Res<*> is enough because the success payload is never read.
                val response = value as Res<*>
                if (response.contentIfNotHandled) {
                    when(response){

                        is Res.SUCCESS ->{
                            // On success the message is cleared and the email is marked valid;
                            // comparing validators.value with true turns a null value into false.
                            fragment.validationState = Pair(null, true)
                            fragment.updateValidationState((fragment.requireViewModel().validators.value == true), fragment.validationState)
                        }

                        is Res.ERROR ->{

                            val errors = response.error.errors
                            // Unlike case 1, an empty map passes this check and the loop does
                            // nothing, so no dialog or state change follows; only a null map
                            // reaches the generic handler.
                            if (errors != null) {
                                for (error in errors.entries) {
                                    if (error.key == "email") {
                                        // This exact server message shows a fixed dialog and
                                        // leaves validationState unchanged.
                                        if (error.value.contains("Sorry, this email is already registered in the system.")) {
                                            fragment.showDialog(null,
                                                fragment.getString(R.string.error),
                                                "Sorry! This Email Address is already registered. Please log in or use another Email Address to create a new account."
                                            )
                                        } else {
                                            // All messages for the key are joined with newlines,
                                            // e.g. ["Invalid", "Too long"] becomes "Invalid\nToo
                                            // long", and the email is marked invalid.
                                            fragment.validationState = Pair(error.value.joinToString(separator = "\n"), false)
                                            fragment.updateValidationState((fragment.requireViewModel().validators.value == true), fragment.validationState)
                                        }
                                    } else {

                                        // Other keys go to handleErrors once per entry, reporting
                                        // through case 5.
                                        fragment.handleErrors(response.error, true) { SignUpEmailCallback(fragment, 5)(it) }
                                    }
                                }
                            } else {

                                fragment.handleErrors(response.error, true) { SignUpEmailCallback(fragment, 6)(it) }
                            }


                        }

                        else -> {}
                    }


                }
            }

        }



    }
}
