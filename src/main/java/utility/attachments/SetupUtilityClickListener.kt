/*
 * Handles clicks on the first provider setup screen, with the constructor's kind choosing the
 * action. The actions are moving to the second step, showing the proof-documents info sheet,
 * opening provider selection, or leaving the screen. Provider selection goes through
 * ProviderSelectionHandler kind 0, which handles the picked item.
 */
package utility.attachments

import android.text.SpannableString
import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.more.utilities.setup.first.SetupZenvoLinFirstFragment
import com.tenantcloud.tenant.R
import app.ui.selection.MultiTypeAdapter

class SetupUtilityClickListener(
    private val fragment: SetupZenvoLinFirstFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
        0 -> {
                val args = fragment.args
                // The current activeProviderId is sent to the next step as its
                // activeProviderIdOriginal argument.
                fragment.findNavController().navigate(
                    ActionToSetupSecond(args.utilityItemId, args.leaseId, args.activeProviderId, args.isEdit)
                )
            }
        1 -> {
                fragment.dialog.showTitledSheet(
                    fragment.getString(R.string.label_proof_docs),
                    SpannableString(fragment.getString(R.string.description_info_proof_docs))
                )
            }
        2 -> {
                val providerOptions = fragment.getProviderOptions()
                // With no options, or only add entries, the form opens directly. The picker sheet
                // appears only when at least one real provider exists.
                if (providerOptions.isNotEmpty()) {
                    // Only "add" entries: go straight to the provider form instead of the picker
                    if (providerOptions.all { it.isAdd }) {
                        fragment.showProviderForm(null)
                    } else {
                        fragment.dialog.showAdapterSheet(
                            MultiTypeAdapter(fragment.getActiveProviderOrDefault(), ProviderSelectionHandler(fragment, 0)).apply {
                                addItems(providerOptions)
                            }
                        )
                    }
                } else {
                    fragment.showProviderForm(null)
                }
            }
            else -> fragment.popOrFinish()
        }
    }
}
