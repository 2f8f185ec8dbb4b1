/*
 * Reacts to the signature fragment's callbacks, chosen by number: 0 shows an error dialog, 1
 * navigates up on back press, 2 handles a Res that leads on to payment, and any other number
 * handles a Res that ends in a success dialog. In both Res cases progress stops before branching,
 * and errors go to the fragment's handleErrors.
 */
package signature

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import app.dialog.actions.DialogType
import androidx.core.os.bundleOf
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import com.mobile.whitelabel.presentation.main.checkout.CheckoutActivity
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

class SignatureResultHandler (private val number: Int, private val self: ApplicationSignatureFragment) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (number) {
            // Number 2 reuses this case as its error dialog callback.
            0 -> self.showDialog(p1 as ErrorResponse)
            1 -> {
                // The cast only checks the argument's type; the callback is not used further.
                p1 as OnBackPressedCallback
                NavigationHelper.findNavController(self).navigateUp()
            }
            2 -> {
                val result = p1 as Res<*>
                // Progress stops and the branch runs only when contentIfNotHandled is true.
                if (result.contentIfNotHandled) {
                    self.stopProgress()

                    when (result) {
                        is Res.SUCCESS<*> -> {
                            val applicationData = self.requireViewModel().applicationDataViewModel
                            // With a supported currency, setup data opens checkout and no setup
                            // data shows a plain dialog; an unsupported currency navigates to the
                            // offline fee screen built by buildOfflineFee.
                            if (applicationData.isCurrencySupportedByGateway()) {
                                if (applicationData.application?.getCheckoutSetupData() != null) {
                                    //proceed to checkout
                                    val intent =  Intent(self.requireActivity(), CheckoutActivity::class.java).apply {
                                        // The setup data go under the "setup_data" extra;
                                        // getCheckoutSetupData is called again here rather than
                                        // reused from the check.
                                        putExtras(
                                            bundleOf(
                                                "setup_data" to applicationData.application?.getCheckoutSetupData()
                                            )
                                        )
                                    }
                                    self.activityLauncher.launch(intent)
                                } else
                                    self.showDialog()
                            } else
                                //init offline pay fee dialog
                                NavigationHelper.findNavController(self).navigate(
                                    ActionToOfflineFee(
                                        applicationData.buildOfflineFee()
                                    )
                                )
                        }
                        is Res.ERROR<*> -> {
                            // Errors reach the user through case 0 of this handler.
                            self.handleErrors(result.error) { SignatureResultHandler(0, self).invoke(it) }
                            // After an error the right bottom button is enabled again, so the
                            // user can resend from here.
                            self.requireBinding().bottomNavigation.save.isEnabled = true
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Handles the final submit with the same one-time gate and progress stop as number
                // 2, but it never goes to checkout.
                val result = p1 as Res<*>
                if (result.contentIfNotHandled) {
                    self.stopProgress()

                    when (result) {
                        is Res.SUCCESS<*> -> {
                            val title = self.getString(R.string.success)
                            val message = self.getString(R.string.success_application_submit_message)

                            // The dialog's option runs SignatureFragmentAction 0, which resets the
                            // shared application data when chosen.
                            self.showDialog(
                                dialogType = DialogType.SUCCESS,
                                title = title,
                                message = message,
                                optionFunction = SignatureFragmentAction(0, self)
                            )
                        }
                        is Res.ERROR<*> -> self.handleErrors(result.error) { self.showDialog(it) }
                        else -> {}
                    }
                }
            }
        }
    }
}
