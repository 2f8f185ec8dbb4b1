/*
 * Runs one of two actions for the change-email fragment, chosen by kind: 0 shows progress and
 * launches a coroutine in the view model's scope that submits the typed email, and any other value
 * navigates up.
 */
package app.changeemail

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.databinding.FragmentChangeEmailBinding
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import kotlinx.coroutines.launch

internal class ChangeEmailAction(val fragment: ChangeEmailFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.startProgress()

                val viewModel = fragment.requireViewModel() as ChangeEmailViewModel
                val binding = fragment.requireBinding() as FragmentChangeEmailBinding
                // The text is read before launching, so the coroutine works on the value present
                // when the action ran.
                val email = binding.emailInput.text.toString()

                viewModel.viewModelScope.launch { ChangeEmailCoroutine(viewModel, email).run() }
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
        return Unit
    }
}
