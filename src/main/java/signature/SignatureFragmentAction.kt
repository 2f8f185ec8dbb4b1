/*
 * Runs the signature fragment's actions, chosen by number: 0 resets the shared application data, 1
 * pops back to the graph's start, 2 and 3 navigate up, 4 clears the pad, and any other number
 * submits the drawn signature.
 */
package signature

import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.presentation.main.application.sections.signature.ApplicationSignatureFragment
import kotlinx.coroutines.launch
import androidx.navigation.NavGraph.Companion.findStartDestination
import navigation.NavigationHelper

class SignatureFragmentAction(private val number: Int, private val self: ApplicationSignatureFragment) : Function0<Unit> {
    override fun invoke() {
        when(number) {
            0 -> {
                with(self.requireViewModel()) {
                    // isReady and application are written at once, but postValue delivers loading
                    // later on the main thread.
                    applicationDataViewModel.isReady = true
                    applicationDataViewModel.application = null
                    applicationDataViewModel.loading.postValue(true)
                }
            }
            1 -> {
                // Back to the start of the application graph.
                val navController = NavigationHelper.findNavController(self)
                // Passing false keeps the start destination itself on the back stack.
                navController.popBackStack(navController.graph.findStartDestination().id, false)
            }
            2 -> {
                with(self) {
                    NavigationHelper.findNavController(this).navigateUp()
                }
            }
            3 -> NavigationHelper.findNavController(self).navigateUp()
            4 -> {
                // Clearing empties the pad; its onClear listener disables submit and clear.
                self.requireBinding().pad.clear()
            }
            else -> with(self) {
                // Progress starts before the upload begins; SignatureResultHandler stops it once a
                // result is handled.
                startProgress()

                val viewModel = requireViewModel()

                val bitmap = requireBinding().pad.getSignatureBitmap()

                // In viewModelScope the upload outlives the view and is cancelled only when the
                // view model is cleared.
                viewModel.viewModelScope.launch { SignatureSubmitAction(viewModel, bitmap)() }
            }
        }
    }
}
