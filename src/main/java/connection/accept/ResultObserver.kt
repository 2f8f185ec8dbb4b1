/*
 * Reacts to an accept or decline Res for the accept screen, at most once per result. A result is
 * acted on only when contentIfNotHandled is true, and the progress indicator is then stopped
 * before anything else. With type 0, success shows a success dialog whose action is
 * AcceptFragmentActions with type 3. Errors go to handleErrors together with an ErrorDialogHandler
 * that shows the error dialog.
 */
package connection.accept

import app.dialog.actions.DialogType
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.home.auth.connection.accept.AcceptConnectionRequestFragment
import com.tenantcloud.tenant.R

// type 0 shows the decline outcome, any other type closes the screen on success
class ResultObserver(
    val fragment: AcceptConnectionRequestFragment,
    val type: Int,
) : Function1<Res<*>, Unit> {
    override fun invoke(res: Res<*>) {
        // When contentIfNotHandled is false nothing happens, not even stopProgress.
        if (res.contentIfNotHandled) {
            fragment.stopProgress()
            if (res is Res.SUCCESS<*>) {
                when (type) {
                    0 -> {
                        val type =
                            DialogType.SUCCESS
                        val message = fragment.getString(
                            R.string.connection_request_decline_dialog_success_text,
                            fragment.navArgs.connectionSetup.senderName
                        )

                        val spannedMsg = message.toCustomFont(
                            fragment.requireContext(),
                            *arrayOf(fragment.navArgs.connectionSetup.senderName)
                        )
                        // No positive button name is given. The dialog's action is the type 3
                        // callback below, which selects the rent tab and closes the screen.
                        val positiveButtonName = null
                        val title = fragment.getString(R.string.success)
                        val isOnlyForNavigation = false
                        fragment.showDialog(
                            positiveButtonName,
                            title,
                            spannedMsg,
                            isOnlyForNavigation,
                            type,
                            AcceptFragmentActions(fragment, 3)
                        )
                    }

                    else -> fragment.requireActivity().finish()
                }
            } else if (res is Res.ERROR<*>) {
                // Errors are treated alike for every observer type. The error is passed to
                // handleErrors with the keyboard flagged as hidden, and the ErrorDialogHandler
                // shows the dialog from res whatever its type value.
                when (type) {
                    0 -> run {
                        val errorResponse = res.error
                        val isKeyboardVisible = false
                        fragment.handleErrors(
                            errorResponse,
                            isKeyboardVisible,
                            ErrorDialogHandler(fragment, res, 1)
                        )
                    }

                    else -> run {
                        val errorResponse = res.error
                        val isKeyboardVisible = false
                        fragment.handleErrors(
                            errorResponse,
                            isKeyboardVisible,
                            ErrorDialogHandler(fragment, res, 0)
                        )
                    }
                }
            }
        }
    }
}
