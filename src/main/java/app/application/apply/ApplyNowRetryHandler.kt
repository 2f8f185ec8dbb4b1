/*
 * Runs the two-argument callbacks of the apply-now screen by kind. Kind 0 shows progress and
 * submits through the view model, and kind 1 calls the fragment's own submitApplication. Any other
 * kind navigates to first as an Int id, with second as a Bundle or null, and throws on other
 * types.
 */
package app.application.apply

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment

/**
 * Two-argument callbacks of the apply-now screen; [kind] selects which one this instance performs.
 */
class ApplyNowRetryHandler(val fragment: ApplyNowFragment, val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                viewModel.submitApplication()
            }
            1 -> {
                fragment.submitApplication()
            }
            else -> {
                fragment.findNavController().navigate(first as Int, second as Bundle?, null)
            }
        }
    }
}
