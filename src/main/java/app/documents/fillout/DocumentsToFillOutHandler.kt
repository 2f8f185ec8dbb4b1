/*
 * Reacts to fragment events, with type choosing the behaviour. Type 0 pops the back stack. Type 1
 * treats the event as a Res submit result and navigates or reports the error. Any other type casts
 * the event to ErrorResponse and shows it in a dialog.
 */
package app.documents.fillout

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import navigation.NavigationHelper

class DocumentsToFillOutHandler(val fragment: DocumentsToFillOutViewFragment, val type: Int): Function1<Any, Unit> {
    override fun invoke(event: Any) {
        when (type) {
            0 -> {
                NavigationHelper.findNavController(fragment).popBackStack()
            }

            1 -> {
                // The cast throws ClassCastException if a type-1 handler is given anything but a
                // Res.
                val result = event as Res<*>
                // Progress is stopped and navigation done only when contentIfNotHandled is true;
                // otherwise the event is ignored.
                if (result.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (result is Res.SUCCESS<*>) {
                        val completedSectionValue =
                            (fragment.requireViewModel() as DocumentsToFillOutViewModel).completedSectionValue
                        // With an action id the handler navigates there; with null it falls back
                        // to popping the back stack.
                        if (completedSectionValue != null) {
                            NavigationHelper.findNavController(fragment)
                                .navigate(completedSectionValue as Int, null, null)
                        } else {
                            NavigationHelper.findNavController(fragment).popBackStack()
                        }
                    } else if (result is Res.ERROR<*>) {
                        // The error callback is a new type-2 handler, so whatever handleErrors
                        // passes it is shown with showDialog.
                        fragment.handleErrors(result.error, function = DocumentsToFillOutHandler(fragment, 2))
                    }
                }
            }

            else -> {
                fragment.showDialog(event as ErrorResponse)
            }
        }
    }
}
