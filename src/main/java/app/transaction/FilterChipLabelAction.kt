/*
 * Redraws a filter chip's label from a shared selection Ref, using the same kind codes as
 * FilterSelectedAction: 0 for schedule, 1 for due date, 2 for status and anything else for lease.
 */
package app.transaction

import com.google.android.material.chip.Chip
import com.mobile.whitelabel.enums.transations.filters.FilterDueDateEnum
import com.mobile.whitelabel.enums.transations.filters.FilterScheduleEnum
import com.mobile.whitelabel.enums.transations.filters.FilterStatusEnum
import com.mobile.whitelabel.models.rent.CustomLease
import com.mobile.whitelabel.presentation.main.rent.invoices.transactions.TransactionsFragment
import com.tenantcloud.tenant.R
import kotlin.jvm.internal.Ref
import chips.setFilterChipText

class FilterChipLabelAction(
    val selection: Ref.ObjectRef<Any?>,
    val fragment: TransactionsFragment,
    val chip: Chip,
    val kind: Int
) : () -> Unit {

    // Restores the chip label from the current selection
    override fun invoke() {
        // Lease, the else case, is the only kind that reads a model field, shortName, instead of a
        // string resource.
        when (kind) {
            // An enum value is shown through its string resource, while a null selection becomes
            // an empty string; the filter's title resource is passed alongside in both cases.
            0 -> setFilterChipText((selection.element as FilterScheduleEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.label_schedule), chip)
            1 -> setFilterChipText((selection.element as FilterDueDateEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.due_date), chip)
            2 -> setFilterChipText((selection.element as FilterStatusEnum?)?.let { fragment.getString(it.resValue) } ?: "", fragment.getString(R.string.label_status), chip)
            else -> setFilterChipText((selection.element as CustomLease?)?.shortName ?: "", fragment.getString(R.string.label_lease), chip)
        }
    }
}
