/*
 * Builds the actions that the terms screen's dialogs run: logging out and going to auth,
 * dismissing dialogs, or going straight to the auth screen.
 */
package terms.acceptance

import app.dialog.actions.DialogHolder2
import com.mobile.whitelabel.presentation.main.terms.TermsAndConditionsActivity

fun TermsNavigationAction(activity: TermsAndConditionsActivity): () -> Unit {
    return {
        activity.startProgress()
        val viewModel = activity.requireViewModel()
        // Progress is stopped and auth navigation happens only inside the callback handed to
        // logout, not right after this call.
        viewModel.logOutHelper.logout(
            { activity.stopProgress(); activity.navigateToAuthScreen(clearTop = true)
            },
            true
        )
    }
}

fun TermsDialogDismissAction(activity: TermsAndConditionsActivity): () -> Unit = {
    activity.dialog.dismissDialogs()
}

/**
 * Unlike TermsNavigationAction, this neither logs out nor shows progress.
 */
fun TermsAuthScreenAction(activity: TermsAndConditionsActivity): () -> Unit = {
    activity.navigateToAuthScreen(clearTop = true)
}
