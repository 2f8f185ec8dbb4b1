package app.changeemail

import androidx.lifecycle.k1_2
import com.mobile.whitelabel.databinding.FragmentChangeEmailBinding
import com.mobile.whitelabel.presentation.main.more.settings.email.change.ChangeEmailFragment
import dh0.f0_2
import zf.f_2

class ChangeEmailAction(val fragment: ChangeEmailFragment, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Progress starts before the email is read and the coroutine is launched.
                fragment.startProgress()

                val viewModel = fragment.requireViewModel() as ChangeEmailViewModel
                val binding = fragment.requireBinding() as FragmentChangeEmailBinding
                // The email is read when the action runs, not when it is created.
                val email = binding.emailInput.text.toString()

                val scope = k1_2.j(viewModel)
                f0_2.A(scope, null, null, ChangeEmailCoroutine(viewModel, email, null), 3)
            }
            else -> {
                // Any kind other than 0 takes this path.
                f_2.C(fragment).l()
            }
        }
        return Unit
    }
}
