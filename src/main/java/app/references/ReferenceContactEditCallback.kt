/*
 * Handles the reference contact edit screen's one-argument callbacks, choosing the branch by the
 * action number fixed at construction. Each branch casts the argument to the type it expects (a
 * form, an error or a Res), so a value of the wrong type throws ClassCastException. Actions 4 and
 * 5 handle result wrappers: they stop the progress indicator and send errors back through new
 * instances of this class. Those instances use action 1 or 6, and both end in showDialog.
 */
package app.references

import app.forms.FormCommand
import app.forms.ReferenceContactForm
import navigation.NavigationHelper
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment

// One-argument callbacks of the reference contact edit screen, chosen by action.
class ReferenceContactEditCallback(
    val fragment: ReferenceContactEditFragment,
    val action: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val contactForm = value as ReferenceContactForm
                val viewModel = fragment.requireViewModel()
                if (contactForm.formCommand == FormCommand.UPDATE) {
                    // An edited saved contact has its id queued in pendingIds, which
                    // removeSavedContact later deletes; a null referenceId is queued as 0.
                    viewModel.pendingIds.add(contactForm.referenceId ?: 0)
                }
            }
            1 -> {
                val error = value as ErrorResponse
                fragment.showDialog(error)
            }
            2 -> {
                val error = value as ErrorResponse
                fragment.showDialog(error)
            }
            3 -> {
                NavigationHelper.findNavController(fragment).popBackStack()
            }
            4 -> {
                val res = value as Res<*>
                // A result whose contentIfNotHandled is false is skipped entirely, and the
                // progress indicator keeps running.
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.ERROR<*>) {
                        fragment.handleErrors(res.error, function = ReferenceContactEditCallback(fragment, 1))
                    }
                }
            }
            5 -> {
                val res = value as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.SUCCESS<*>) {
                        // When nextDestinationId is not set, a success simply returns to the
                        // previous screen.
                        val nextDestinationId = fragment.requireViewModel().nextDestinationId
                        if (nextDestinationId != null) {
                            NavigationHelper.findNavController(fragment).navigate(nextDestinationId, null, null)
                        } else {
                            NavigationHelper.findNavController(fragment).popBackStack()
                        }
                    } else if (res is Res.ERROR<*>) {
                        // Action 6 has no branch of its own, so it falls through to the else
                        // branch and shows the error dialog.
                        fragment.handleErrors(res.error, function = ReferenceContactEditCallback(fragment, 6))
                    }
                }
            }
            else -> {
                val error = value as ErrorResponse
                fragment.showDialog(error)
            }
        }
    }
}
