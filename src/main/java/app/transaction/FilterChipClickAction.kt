/*
 * Opens a list sheet for one transaction filter chip, offering every entry of the matching enum
 * with the stored value preselected. A single Ref holds the current pick and goes to both a
 * FilterSelectedAction, which stores a new pick, and a FilterChipLabelAction, which redraws the
 * chip from that same Ref. Each branch maps its kind to the code those two actions expect: status
 * becomes 2, due date 1 and schedule 0.
 */
package app.transaction

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum
import com.mobile.whitelabel.enums.transations.filters.FilterScheduleEnum
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import app.dialog.actions.DialogPresenter
import datastore.AppDataStore
import kotlin.jvm.internal.Ref

class FilterChipClickAction(
    val fragment: TransactionsFragment,
    val chip: Chip,
    val kind: Int
) : () -> Unit {

    // kind 0 picks the status filter, 1 the due date filter, anything else the schedule filter
    override fun invoke() {
        when (kind) {
            0 -> {
                val filtersData = (fragment.requireViewModel().dataStore as AppDataStore).transactionFiltersData
                // The Ref is shared, so once FilterSelectedAction writes a new pick, the label
                // action reads that pick and not the value captured here.
                val selectedItem: Ref.ObjectRef<Any?> = Ref.ObjectRef()
                selectedItem.element = filtersData.status
                (fragment.dialog as DialogPresenter).showListSheet(
                    ArrayList(FilterStatusEnum.entries),
                    selectedItem.element,
                    FilterSelectedAction(selectedItem, filtersData, fragment, chip, 2),
                    FilterChipLabelAction(selectedItem, fragment, chip, 2)
                )
            }
            // Due date uses code 1 in both actions, the same number as this branch.
            1 -> {
                val filtersData = (fragment.requireViewModel().dataStore as AppDataStore).transactionFiltersData
                val selectedItem: Ref.ObjectRef<Any?> = Ref.ObjectRef()

                selectedItem.element = filtersData.dueDate

                (fragment.dialog as DialogPresenter).showListSheet(
                    ArrayList(FilterDueDateEnum.entries),
                    selectedItem.element,
                    FilterSelectedAction(selectedItem, filtersData, fragment, chip, 1),
                    FilterChipLabelAction(selectedItem, fragment, chip, 1)
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so schedule is the fallback, and it is
                // passed downstream as code 0.
                val filtersData = (fragment.requireViewModel().dataStore as AppDataStore).transactionFiltersData
                val selectedItem: Ref.ObjectRef<Any?> = Ref.ObjectRef()

                selectedItem.element = filtersData.schedule

                (fragment.dialog as DialogPresenter).showListSheet(
                    ArrayList(FilterScheduleEnum.entries),
                    selectedItem.element,
                    FilterSelectedAction(selectedItem, filtersData, fragment, chip, 0),
                    FilterChipLabelAction(selectedItem, fragment, chip, 0)
                )
            }
        }
    }
}
