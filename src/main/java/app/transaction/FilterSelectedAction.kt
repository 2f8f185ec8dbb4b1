/*
 * Applies a value picked in the filter sheet. It writes the value to the shared Ref and to the
 * matching field of TransactionFiltersData, then saves the whole filters object through
 * AppDataStore. It then redraws the chip label and refreshes the paging adapter so the list
 * reloads. The Ref is the same one FilterChipLabelAction reads, so the two stay in step. Kind
 * codes are 0 for schedule, 1 for due date, 2 for status and anything else for lease.
 */
package app.transaction

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum
import com.mobile.whitelabel.enums.transations.filters.FilterScheduleEnum
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.TransactionFiltersData
import com.mobile.whitelabel.models.rent.CustomLease
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.tenantcloud.tenant.R
import datastore.AppDataStore
import kotlin.jvm.internal.Ref
import chips.setFilterChipText

class FilterSelectedAction(
    val selection: Ref.ObjectRef<Any?>,
    val filters: TransactionFiltersData,
    val fragment: TransactionsFragment,
    val chip: Chip,
    val kind: Int
) : (Any?) -> Unit {

    // Stores the picked value, saves the filters, updates the chip label and reloads the list
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null p1 clears this filter, while a value of another enum type would throw
                // ClassCastException here.
                selection.element = p1 as FilterScheduleEnum?
                filters.schedule = p1 as FilterScheduleEnum?
                (fragment.requireViewModel().dataStore as AppDataStore).saveTransactionFilters(filters)
                setFilterChipText((selection.element as FilterScheduleEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.label_schedule), chip)
                fragment.adapter.refresh()
            }
            1 -> {
                selection.element = p1 as FilterDueDateEnum?
                filters.dueDate = p1 as FilterDueDateEnum?
                (fragment.requireViewModel().dataStore as AppDataStore).saveTransactionFilters(filters)
                setFilterChipText((selection.element as FilterDueDateEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.due_date), chip)
                fragment.adapter.refresh()
            }
            2 -> {
                selection.element = p1 as FilterStatusEnum?
                filters.status = p1 as FilterStatusEnum?
                (fragment.requireViewModel().dataStore as AppDataStore).saveTransactionFilters(filters)
                setFilterChipText((selection.element as FilterStatusEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.label_status), chip)
                fragment.adapter.refresh()
            }
            else -> {
                // Lease is a model object rather than an enum, so its label comes from shortName,
                // and a null lease gives empty label text.
                selection.element = p1 as CustomLease?
                filters.lease = p1 as CustomLease?
                (fragment.requireViewModel().dataStore as AppDataStore).saveTransactionFilters(filters)
                setFilterChipText((selection.element as CustomLease?)?.shortName ?: "", fragment.getString(R.string.label_lease), chip)
                fragment.adapter.refresh()
            }
        }
    }
}
