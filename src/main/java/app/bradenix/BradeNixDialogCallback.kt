package app.bradenix

import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment

/**
 * Closes the showing request screen once its success dialog is dismissed (kind 0): the request
 * has gone out, so there is nothing left to do on the form.
 */
class BradeNixDialogCallback(private val fragment: BradeNixFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}
