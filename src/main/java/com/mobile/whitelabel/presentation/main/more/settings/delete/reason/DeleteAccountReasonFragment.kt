/*
 * Runs the reason step of account deletion, where five reason rows, each with a round box and an
 * expandable explanation field, work as a single-choice list. Tapping a row stores its key as the
 * selected reason in the view model, checks and expands that row, and unchecks and collapses the
 * other rows. Every explanation field writes into the same view model value, and Continue is
 * enabled only while that value is not blank. When the view is built, the selection and
 * explanation already held in the view model are put back onto the matching row.
 */
package com.mobile.whitelabel.presentation.main.more.settings.delete.reason

import android.os.Bundle
import androidx.core.widget.addTextChangedListener
import com.mobile.whitelabel.base.BaseFragment
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.databinding.FragmentDeleteAccountReasonBinding
import com.mobile.whitelabel.databinding.ItemDeleteAccountReasonBinding
import com.mobile.whitelabel.enums.DeleteAccountReasons
import com.tenantcloud.tenant.R
import delete.account.DeleteAccountReasonViewModel
import delete.account.DeleteReasonClickHandler

class DeleteAccountReasonFragment :
    BaseFragment<FragmentDeleteAccountReasonBinding, DeleteAccountReasonViewModel>(DeleteAccountReasonViewModel::class) {

    override fun onViewReady(savedInstanceState: Bundle?) {
        requireBinding().toolbar.title.text = getString(R.string.delete_account)
        click(requireBinding().toolbar.cancel, 300L, DeleteReasonClickHandler(this, 1))

        // Each map key is the reason value stored in the view model, and the row title comes from
        // DeleteAccountReasons.getTitle for that value.
        getReasonBindings().forEach { bindingPair ->
            bindingPair.value.reason.text = getString(DeleteAccountReasons.getTitle(bindingPair.key))
            val inputReasonText = bindingPair.value.reasonExplain.reasonText
            // All five fields write into one shared explanation, so the most recent change in any
            // row replaces what another row sent earlier.
            inputReasonText.addTextChangedListener { explanation ->
                requireViewModel().onExplanationChange(explanation?.toString())
            }

            bindingPair.value.layout.setOnClickListener {
                requireViewModel().setSelectedReason(bindingPair.key)
                bindingPair.value.reasonCheckBox.isChecked = true
                bindingPair.value.reasonExplain.expandableLayout.expand(true)
                // Filtering by key leaves only the tapped row checked and expanded.
                getReasonBindings().filter { it.key != bindingPair.key }.forEach {
                    it.value.reasonCheckBox.isChecked = false
                    it.value.reasonExplain.expandableLayout.collapse(true)
                }
            }
            // The round box takes its own taps: a tap on it chooses the reason as the row does.
            bindingPair.value.reasonCheckBox.setOnClickListener { bindingPair.value.layout.performClick() }
        }
        click(requireBinding().buttonContinue, 300L, DeleteReasonClickHandler(this, 0))
        // Continue starts disabled, and the observer below turns it on only for a non-blank value;
        // for example, "   " keeps it off.
        requireBinding().buttonContinue.isEnabled = false
        requireViewModel().explanation.observe(viewLifecycleOwner) { explanation ->
            requireBinding().buttonContinue.isEnabled = !explanation.isNullOrBlank()
        }
        // If the stored reason matches a row, that row is checked, expanded and refilled; a null
        // or unknown reason matches no binding, so nothing is restored. Calling setText fires the
        // text watcher added above, which writes the same explanation back to the view model.
        getSelectedReasonBinding()?.let { bindingPair ->
            val explanationLayout = bindingPair.reasonExplain
            bindingPair.reasonCheckBox.isChecked = true
            explanationLayout.expandableLayout.setExpanded(true)
            explanationLayout.reasonText.setText(requireViewModel().explanation.value)
        }
    }

    fun getSelectedReasonBinding(): ItemDeleteAccountReasonBinding? {
        // Indexing the map with a null or unmatched selectedReason gives null.
        return getReasonBindings()[requireViewModel().selectedReason.value]
    }

    // Maps each reason value to the item binding that shows it
    fun getReasonBindings(): Map<String, ItemDeleteAccountReasonBinding> {
        // The map is built again from requireBinding on every call, so it is only used while a
        // binding is present.
        return mapOf(
            DeleteAccountReasons.NOT_USING_IT_ENOUGH.value to requireBinding().reasonOne,
            DeleteAccountReasons.NEED_OTHER_FEATURES.value to requireBinding().reasonTwo,
            DeleteAccountReasons.SWITCH_TO_ANOTHER_SOFTWARE.value to requireBinding().reasonThree,
            DeleteAccountReasons.WRONG_ACCOUNT_TYPE.value to requireBinding().reasonFour,
            DeleteAccountReasons.OTHER.value to requireBinding().reasonFive
        )
    }
}
