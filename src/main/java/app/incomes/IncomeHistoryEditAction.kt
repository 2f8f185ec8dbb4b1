/*
 * Performs one of several actions for the income-history edit fragment, chosen by the integer id
 * given at construction. Ids 0 and 1 navigate. Id 2 starts progress and launches a coroutine that
 * deletes incomes. Any other id builds and returns an IncomeFormAdapter wired to
 * IncomeHistoryEditCallback instances 3 and 4. Only the builder branch returns a useful value; the
 * rest return Unit, so callers must cast the Any result to match the id they passed.
 */
package app.incomes

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.base.extension.toSingularPluralSimpleForm
import com.mobile.whitelabel.models.application.customization.income.IncomeSetup
import com.mobile.whitelabel.presentation.main.application.sections.income.edit.IncomeHistoryEditFragment
import com.tenantcloud.tenant.R
import app.income.form.IncomeFormAdapter
import kotlinx.coroutines.launch
import app.datetime.DateUtil
import phoneformat.PhoneNumberFormatter
import app.forms.EmploymentForm
import navigation.NavigationHelper

class IncomeHistoryEditAction(private val fragment: IncomeHistoryEditFragment, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            1 -> {
                NavigationHelper.navController(fragment).popBackStack()
            }
            0 -> {
                // In the apply-now flow (a draft application) the section goes on to the apply-now
                // screen. Otherwise it returns to the previous screen.
                if (fragment.requireViewModel().applicationDataViewModel.isDraft()) {
                    NavigationHelper.navController(fragment).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.navController(fragment).popBackStack()
                }
            }
            2 -> {
                // Progress starts before the coroutine is launched. The shown places that stop it
                // are IncomeHistoryEditCallback ids 6 and 7, when a load state arrives.
                fragment.startProgress()
                val vm: IncomesViewModel = fragment.requireViewModel()
                // Only EmploymentForm items from the adapter are kept. The list is taken when the
                // action runs, so the coroutine deletes that snapshot.
                val incomeList: List<EmploymentForm> = fragment.adapter.items.filterIsInstance<EmploymentForm>()
                vm.viewModelScope.launch { DeleteIncomesCoroutine(vm, ArrayList(incomeList))() }
            }
            else -> {
                // Builds the adapter for the income form list
                val addressSelectCallback = IncomeHistoryEditCallback(fragment, 3)
                // Callback 3 opens the address search dialog. Callback 4 queues record ids of
                // updated forms for deletion in the view model.
                val incomeFormCallback = IncomeHistoryEditCallback(fragment, 4)
                val context: Context = fragment.requireContext()
                val dateUtil: DateUtil = fragment.requireViewModel().dateUtil
                val minimumRecords: Int = fragment.requireViewModel().minimumRecords
                // Both strings are formatted with minimumRecords. The extension receives that
                // count and chooses between the singular and plural text.
                val minimumMessage: String = fragment.requireViewModel().minimumRecords.toSingularPluralSimpleForm(fragment.getString(R.string.income_records_minimum_message_singular, fragment.requireViewModel().minimumRecords), fragment.getString(R.string.income_records_minimum_message_plural, fragment.requireViewModel().minimumRecords))
                val incomeSetup: IncomeSetup? = fragment.requireViewModel().incomeSetup
                val incomeHistory: String? = fragment.requireViewModel().incomeHistory
                // The cap on income entries comes from an integer resource, so it can vary by
                // build resources.
                val incomeNumberLimit: Int = fragment.resources.getInteger(R.integer.income_number_limit)
                val phoneNumberFormatter = PhoneNumberFormatter("US")
                return IncomeFormAdapter(addressSelectCallback, incomeFormCallback, context, dateUtil, minimumRecords, minimumMessage, incomeSetup, incomeHistory, incomeNumberLimit, phoneNumberFormatter)
            }
        }
        // Reached by ids 0, 1 and 2, which only navigate or launch work.
        return Unit
    }
}
