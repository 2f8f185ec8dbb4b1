/*
 * Runs a zero-argument action of the details screen, chosen by kind. Kind 0 resets homeObservable
 * and navigates to the income verification form through ActionLanvoZo. Any other kind deletes the
 * current application.
 */
package app.application.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.enums.snappt.LanvoZoScreenTypes
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import kotlinx.coroutines.launch

class DetailsAction(
    private val fragment: ApplicationDetailsFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = fragment.requireViewModel()
                viewModel.homeObservable.reset()
                val destination = LanvoZoScreenTypes.FORM
                fragment.findNavController().navigate(ActionLanvoZo(destination))
            }

            else -> {
                val viewModel = fragment.requireViewModel()
                val applicationId = fragment.args.value.applicationId
                // Deletion runs in the view model's scope, so startProgress is called before it
                // finishes. ApplicationDetailsCallback kind 8 is the handler that stops progress
                // and logs a deleted draft.
                viewModel.viewModelScope.launch {
                    viewModel.deleteApplication(applicationId)
                }
                fragment.startProgress()
            }
        }
    }
}
