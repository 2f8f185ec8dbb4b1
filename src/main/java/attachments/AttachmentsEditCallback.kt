/*
 * Turns the results of the attachments edit screen into dialogs and navigation. Each instance
 * takes one argument, and its `kind`, fixed at construction, picks what to do with it. Kinds 0 to
 * 2 show an error dialog or pop the back stack. Any other kind treats the argument as the `Res` of
 * a save: it stops progress, then shows errors or navigates.
 */
package attachments

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.attachments.edit.AttachmentsEditFragment
import navigation.NavigationHelper
import androidx.navigation.NavGraph.Companion.findStartDestination

class AttachmentsEditCallback(
    val fragment: AttachmentsEditFragment,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                fragment.showDialog(p0 as ErrorResponse)
                Unit
            }

            1 -> {
                // Acts only when `contentIfNotHandled` is true, so a result already consumed here
                // changes nothing.
                if ((p0 as Res<*>).contentIfNotHandled) {
                    // Back to the start of the application graph.
                    val navController = NavigationHelper.navController(fragment)
                    // Passing `false` as inclusive pops every destination above the start one and
                    // keeps the start destination itself.
                    navController.popBackStack(navController.graph.findStartDestination().id, false)
                }
                Unit
            }

            2 -> {
                NavigationHelper.navController(fragment).popBackStack()
                Unit
            }

            else -> {
                val res = p0 as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    if (res is Res.ERROR<*>) {
                        // Errors are passed on with a kind-0 callback, which casts what it gets to
                        // `ErrorResponse` and shows it in a dialog.
                        fragment.handleErrors(
                            res.error,
                            function = { AttachmentsEditCallback(fragment, 0)(it) }
                        )
                    } else if (res is Res.SUCCESS<*>) {
                        // `attachmentsCount` comes from `getSectionActionId` for the ATTACHMENTS
                        // section and is used as a navigation action id. When it is null, the
                        // screen just goes back one step.
                        val actionId = fragment.requireViewModel().attachmentsCount
                        if (actionId != null) {
                            NavigationHelper.navController(fragment).navigate(
                                actionId, null, null
                            )
                        } else {
                            NavigationHelper.navController(fragment).popBackStack()
                        }
                    }
                }
                Unit
            }
        }
    }
}
