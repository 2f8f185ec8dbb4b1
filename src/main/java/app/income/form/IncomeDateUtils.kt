package app.income.form

import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.ItemIncomeFormBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import app.datetime.DatePattern
import app.datetime.DateUtil
import delegates.DelegateHolder
import app.forms.EmploymentForm

// ---------------------------------------------------------------------------
// Date parsing / formatting
// ---------------------------------------------------------------------------

/** Parses an ISO-8601 date string to a timestamp (ms). Returns 0 for blank values. */
fun parseTimestamp(value: String?, dateFormatter: DateUtil): Long =
    if (value.isNotNullAndEmptyAndBlank()) {
        // The check above ensures value is non-null here.
        dateFormatter.parseMillis(value!!, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, false)
    } else {
        // 0 means "no date". formatTimestamp maps it back to null, so a blank date stays blank.
        0L
    }

/** Formats a timestamp with the given pattern. Returns `null` for non-positive timestamps. */
fun formatTimestamp(timestamp: Long, dateFormatter: DateUtil, pattern: DatePattern): String? =
    if (timestamp > 0) dateFormatter.formatMillis(timestamp, pattern) else null

// ---------------------------------------------------------------------------
// Date picker result handlers (update form + views)
// ---------------------------------------------------------------------------

/**
 * Stores the picked **end date** in the form, then updates:
 * - the end-date input text
 * - the end-date validation error
 */
fun applyEndDate(
    holder: DelegateHolder,
    time: Long,
    dateFormatter: DateUtil,
    complete: (EmploymentForm) -> Unit,
) {
    // time 0 or below gives null. That clears the stored date and the input text and validates
    // null. This is how the clear icon and the "current" switch remove the date.
    val isoDate = formatTimestamp(time, dateFormatter, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val item = holder.form
    item.endDate.value = isoDate
    val binding = holder.binding as ItemIncomeFormBinding
    binding.classicFields.endDateInput.setText(formatTimestamp(time, dateFormatter, DatePattern.SCREENING_PATTERN))
    // The error is kept in the form so the next bind can show it again.
    item.endDateValue = item.endDateValidator.validate(isoDate).errorMessage()
    binding.classicFields.endDateHolder.error = item.endDateValue
    // Called only after the form and the views are updated, so the handler sees the new date and
    // error.
    complete(item)
}

/**
 * Stores the picked **start date** in the form, then updates:
 * - the start-date input text
 * - the start-date validation error
 */
fun applyStartDate(
    holder: DelegateHolder,
    time: Long,
    dateFormatter: DateUtil,
    complete: (EmploymentForm) -> Unit,
) {
    // Same as applyEndDate: time 0 or below stores null and clears the start date.
    val isoDate = formatTimestamp(time, dateFormatter, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val item = holder.form
    item.startDate.value = isoDate
    val binding = holder.binding as ItemIncomeFormBinding
    binding.classicFields.startDateInput.setText(formatTimestamp(time, dateFormatter, DatePattern.SCREENING_PATTERN))
    item.startDateValue = item.startDateValidator.validate(isoDate).errorMessage()
    binding.classicFields.startDateHolder.error = item.startDateValue
    complete(item)
}

// ---------------------------------------------------------------------------
// CheckBox utility
// ---------------------------------------------------------------------------

/**
 * Unchecks [previous], if there is one, and checks [current].
 *
 * @param previous the previously checked checkbox, or `null`.
 * @param current the checkbox to check now.
 */
fun checkExclusively(previous: SmoothCheckBox?, current: SmoothCheckBox) {
    // previous is null on the first pick. If previous and current are the same box, it is
    // unchecked and then checked again.
    previous?.setCheckedAnimated(false)
    current.setCheckedAnimated(true)
}
