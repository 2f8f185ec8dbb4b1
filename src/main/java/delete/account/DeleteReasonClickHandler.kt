/*
 * Click handler for the delete-account reason screen, switched by kind. Kind 0 moves forward in
 * the deletion flow, carrying the type and reason held by the fragment's view model. Any other
 * kind goes back one step. Which screen comes next depends on whether the current user has a
 * password.
 */
package delete.account

import com.mobile.whitelabel.models.user.User
import com.mobile.whitelabel.presentation.main.more.settings.delete.reason.DeleteAccountReasonFragment
import datastore.AppDataStore
import navigation.NavigationHelper

class DeleteReasonClickHandler(
    val fragment: DeleteAccountReasonFragment,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws if the data store is not an AppDataStore, and the user read here
                // may be null.
                val currentUser: User? = (fragment.dataStore as AppDataStore).currentUser().value
                val typeAndReason = fragment.requireViewModel().run {
                    // A null type or reason becomes an empty string, so the action arguments are
                    // never null.
                    type.value.orEmpty() to reason.value.orEmpty()
                }
                // A null user, or a hasPassword of null or false, counts as no password and leads
                // to the confirmation phrase.
                if (currentUser?.hasPassword == true) {
                    NavigationHelper.findNavController(fragment).navigate(
                        ActionToDeletePassword(
                            type = typeAndReason.first,
                            reason = typeAndReason.second,
                        )
                    )
                } else {
                    NavigationHelper.findNavController(fragment).navigate(
                        ActionToDeleteConfirmationPhrase(
                            type = typeAndReason.first,
                            reason = typeAndReason.second,
                        )
                    )
                }
            }
            else -> {
                NavigationHelper.findNavController(fragment).navigateUp()
            }
        }
    }
}
