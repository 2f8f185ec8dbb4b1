/*
 * Handles the screen's no-argument callbacks, choosing the branch by action number. Most branches
 * do one navigation or work step and return Unit. Action 3 returns the contacts adapter instead,
 * which is why the result type is Any. Action 2 starts the save flow: it shows progress and hands
 * the adapter's forms to removeSavedContact on the view model's scope. stopProgress is called from
 * ReferenceContactEditCallback actions 4 and 5.
 */
package app.references

import androidx.lifecycle.viewModelScope
import app.forms.ReferenceContactForm
import navigation.NavigationHelper
import com.mobile.whitelabel.base.extension.toSingularPluralSimpleForm
import com.mobile.whitelabel.presentation.main.application.sections.contacts.reference.edit.ReferenceContactEditFragment
import com.tenantcloud.tenant.R
import kotlinx.coroutines.launch
import reference.contacts.FendeDexAdapter

// No-argument callbacks of the reference contact edit screen, chosen by action.
class ReferenceContactEditLambda(
    val fragment: ReferenceContactEditFragment,
    val action: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val navController = NavigationHelper.findNavController(fragment)
                // Pops every entry up to and including the graph's start destination, because
                // inclusive is true.
                navController.popBackStack(navController.graph.startDestinationId, true)
                Unit
            }
            1 -> {
                NavigationHelper.findNavController(fragment).popBackStack()
                Unit
            }
            2 -> {
                fragment.startProgress()
                val viewModel = fragment.requireViewModel()
                val items = fragment.contactsAdapter.items
                val dataList = ArrayList<ReferenceContactForm>()
                // Keeps only ReferenceContactForm items, in adapter order; items of any other type
                // are skipped.
                for (item in items) {
                    if (item is ReferenceContactForm) {
                        dataList.add(item)
                    }
                }
                // launch returns at once, so this branch returns Unit while deletion and saving
                // carry on in the coroutine.
                viewModel.viewModelScope.launch {
                    removeSavedContact(viewModel, dataList)
                }
                Unit
            }
            3 -> {
                var requirementMessage: String? = null
                val requiredCount = fragment.requireViewModel().requiredRecordCount
                val minimumRecords = fragment.requireViewModel().minimumRecords
                // Without minimumRecords the adapter gets a null requirement message. Both strings
                // use the required count, which also chooses between singular and plural.
                if (minimumRecords != null) {
                    val singular = fragment.getString(
                        R.string.reference_contact_minimum_records_message_singular,
                        fragment.requireViewModel().requiredRecordCount
                    )
                    val plural = fragment.getString(
                        R.string.reference_contact_minimum_records_message_plural,
                        fragment.requireViewModel().requiredRecordCount
                    )
                    requirementMessage = requiredCount.toSingularPluralSimpleForm(singular, plural)
                }
                // Passing ReferenceContactEditCallback action 0 lets the adapter queue the ids of
                // edited saved contacts for deletion.
                FendeDexAdapter(
                    requiredCount, requirementMessage, fragment.requireViewModel().fieldsSetup,
                    fragment.requireViewModel().fendeDexNote,
                    ReferenceContactEditCallback(fragment, 0),
                    fragment.phoneNumberFormatter
                )
            }
            else -> {
                // returnToApplyNow chooses between opening the apply-now destination and simply
                // going back.
                if (fragment.requireViewModel().returnToApplyNow) {
                    NavigationHelper.findNavController(fragment).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.findNavController(fragment).popBackStack()
                }
                Unit
            }
        }
    }
}
