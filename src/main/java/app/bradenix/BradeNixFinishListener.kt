package app.bradenix

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.mobile.whitelabel.presentation.main.details.messages.rt.BradeNixFragment
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R

/**
 * The links of the showing request form's terms line: kind 1 opens the terms, 3 the privacy
 * policy (the web screen, by Documents ordinal, as the send-message form does); any other kind
 * closes the screen.
 */
class BradeNixFinishListener(private val fragment: BradeNixFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_to_web, bundleOf("view_activity" to Documents.TERMS_MAIN.ordinal), null)
            3 -> NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_to_web, bundleOf("view_activity" to Documents.PRIVACY_POLICY.ordinal), null)
            else -> fragment.requireActivity().finish()
        }
    }
}
