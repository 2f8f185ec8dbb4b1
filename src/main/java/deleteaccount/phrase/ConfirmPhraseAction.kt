/*
 * Packages one of four actions on the delete-account confirm-phrase screen as a no-argument
 * callback, with the action chosen by an integer code at construction. Invoking the callback reads
 * the fragment's args, view model, binding and nav controller at that moment. The fragment's view
 * and view model must therefore exist whenever the callback runs.
 */
package deleteaccount.phrase

import com.mobile.whitelabel.models.user.delete.DeleteAccountByPhraseRequest
import com.mobile.whitelabel.presentation.main.more.settings.delete.confirm.DeleteAccountConfirmPhraseFragment
import com.tenantcloud.tenant.R
import navigation.NavigationHelper

class ConfirmPhraseAction(
    private val fragment: DeleteAccountConfirmPhraseFragment,
    private val actionType: Int
) : Function0<Unit> {
    // 0 sends the delete request, 1 leaves the screen, 2 ends progress and opens auth, others open settings
    override fun invoke() {
        when (actionType) {
            0 -> with(fragment) {
                // An empty reason is sent as null. The phrase is read from the input field at call
                // time. Progress starts only after the delete call returns.
                requireViewModel().deleteAccount(
                    DeleteAccountByPhraseRequest(
                        args.reason.ifEmpty { null },
                        args.type,
                        requireBinding().confirmPhraseInput.text.toString(),
                    )
                )
                startProgress()
            }

            1 -> NavigationHelper.findNavController(fragment).navigateUp()

            2 -> with(fragment) {
                stopProgress()
                navigateToAuthScreen(true)
            }

            else -> NavigationHelper.navigate(
                R.id.action_to_settings,
                NavigationHelper.findNavController(fragment)
            )
        }
    }
}
