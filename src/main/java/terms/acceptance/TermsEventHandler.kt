/*
 * Builds the callbacks that TermsAndConditionsActivity hooks up: one reacting to Res results, one
 * for the back button and one for the error dialog. The result handler stops the progress
 * indicator and then either leaves the screen on success or hands the error to the activity.
 */
package terms.acceptance

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.terms.TermsAndConditionsActivity

fun TermsEventHandler(activity: TermsAndConditionsActivity): (Res<*>)-> Unit
= { res ->
        if (res.contentIfNotHandled) {
            activity.stopProgress()
            if (res is Res.SUCCESS<*>) {
                // without the extra, accepting the terms leads to the main screen
                val extras = activity.intent.extras
                // Only an explicit false under terms_navigate_to_home_key reaches the result
                // branch. A null extras Bundle or a missing key both count as true.
                if (extras?.getBoolean("terms_navigate_to_home_key", true) ?: true) {
                    activity.navigateToMain()
                } else {
                    // Activity.RESULT_OK is returned to the caller instead of going home.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            } else if (res is Res.ERROR<*>) {
                activity.handleErrors(res.error){activity.showDialog()}
            }
        }
    }

/**
 * The back press does not leave the screen; it opens the sign-out dialog instead.
 */
fun TermsBackPressHandler(activity: TermsAndConditionsActivity): OnBackPressedCallback.() -> Unit
= {
        activity.showSignOutDialog()
    }

/**
 * The ErrorResponse passed in is ignored. The dialog cannot be cancelled, and its option sends the
 * user to the auth screen.
 */
fun TermsErrorDialogHandler(activity: TermsAndConditionsActivity): (ErrorResponse) -> Unit
= {
        activity.showDialog(isCancelable = false, optionFunction = TermsAuthScreenAction(activity))
    }
