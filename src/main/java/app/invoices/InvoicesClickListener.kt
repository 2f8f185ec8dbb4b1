/*
 * Handles two invoice-screen taps, chosen by flowResult. With 0 it shows a warning dialog whose
 * option runs InvoicesActionFactory with 1, which opens the browser page. Any other value
 * dismisses the avoid-fees banner.
 */
package app.invoices

import android.view.View
import androidx.core.view.isVisible
import com.mobile.whitelabel.base.extension.toCustomFont
import com.mobile.whitelabel.presentation.main.rent.invoices.InvoicesFragment
import com.tenantcloud.tenant.R
import app.dialog.actions.DialogType

class InvoicesClickListener(private val fragment: InvoicesFragment, private val flowResult: Int) : View.OnClickListener {

        override fun onClick(view: android.view.View) {
            when (flowResult) {
                0 -> {
                    // The dialog only receives the lambda, so the browser opens only when the user
                    // picks that option.
                    fragment.showDialog(
                        spannableString = fragment.getString(R.string.insurance_not_available).toCustomFont(
                            fragment.requireActivity(),
                            *arrayOf(fragment.getString(R.string.yes))
                        ),
                        title = fragment.getString(R.string.open_website),
                        dialogType = DialogType.WARNING,
                        optionFunction = { InvoicesActionFactory(fragment, 1).invoke() },
                    )
                }
                else -> {
                    // The flag is stored under the same key that InvoicesResultHandler checks
                    // before it shows the banner after a successful load, so the banner stays
                    // hidden on later loads.
                    fragment.requireViewModel().dataStore.prefs.setBooleanValue(
                        "avoid_fees_banner_dismissed",
                        true
                    )
                    fragment.requireBinding().run {
                        avoidFeesBanner.root.isVisible = false
                    }
                }
            }
        }
}
