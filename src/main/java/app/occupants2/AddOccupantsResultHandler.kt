/*
 * Handles results for the add occupants screen by resultType. 0 navigates up, 1 acts on a Res at
 * most once through contentIfNotHandled, and any other value casts data to ErrorResponse and shows
 * it in a dialog.
 */
package app.occupants2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.presentation.main.application.sections.occupants.list.add.AddOccupantsFragment
import androidx.navigation.fragment.findNavController

class AddOccupantsResultHandler(
    private val fragment: AddOccupantsFragment,
    private val resultType: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (resultType) {
            // Back press
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                val res = data as Res<*>
                if (res.contentIfNotHandled) {
                    fragment.stopProgress()
                    // Success navigates up, and errors go to handleErrors together with a lambda
                    // that shows the dialog. Other Res states are ignored.
                    when (res) {
                        is Res.SUCCESS -> fragment.findNavController().navigateUp()
                        is Res.ERROR -> fragment.handleErrors(res.error) { fragment.showDialog(it) }
                        else -> {
                        }
                    }
                }
            }
            else -> fragment.showDialog(data as ErrorResponse)
        }
    }
}
