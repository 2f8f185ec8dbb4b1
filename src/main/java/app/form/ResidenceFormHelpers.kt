/*
 * Holds the helpers shared by the residence row. Dates go between epoch millis and strings, where
 * 0 millis or a blank string means no date. The two apply functions write a picked date to the
 * form in the ISO pattern and to the field in the screening pattern, then validate it and show the
 * error. Other helpers move the check mark within a pair and build a validating text watcher.
 */
package app.form

import androidx.lifecycle.MutableLiveData
import delegates.DelegateHolder
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.forms.ResidenceForm
import app.forms.ValidationTextWatcher
import util.HelperUtils
import validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.reflect.KMutableProperty0

// Zero means no date
fun formatDate(timeInMillis: Long, dateUtil: DateUtil, outputPattern: DatePattern): String? =
    if (timeInMillis != 0L) dateUtil.formatMillis(timeInMillis, outputPattern) else null

/**
 * The stored date is parsed in the same ISO pattern that the apply functions write, so a date
 * round-trips. Null, empty or blank input gives null.
 */
fun parseDate(dateString: String?, dateUtil: DateUtil): Long? {
    return if (dateString.isNotNullAndEmptyAndBlank()) {
        dateUtil.toMillis(dateString!!, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, false)
    } else {
        null
    }
}

/**
 * A non-null errorOverride takes the place of the validator result; with null, the validator
 * decides.
 */
fun applyMoveOutDate(
    holder: DelegateHolder,
    timeInMillis: Long,
    dateUtil: DateUtil,
    errorOverride: String?
) {
    // For example, 0 millis gives null for both strings, so the form value and the field are
    // cleared and the validator gets null.
    val createdDate = formatDate(timeInMillis, dateUtil, DatePattern.SCREENING_PATTERN)
    val requestDate = formatDate(timeInMillis, dateUtil, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val form = holder.item as ResidenceForm
    // The form keeps the request format, while the field shows the screening format.
    form.moveOutDate.value = requestDate
    val item = holder.binding as ItemResidenceFormBinding
    item.moveOutDate.setText(createdDate)
    form.moveOutDateError = errorOverride
        ?: form.moveOutDateValidator.validate(createdDate).message()
    // The error is stored on the form before it is shown, so a rebind can restore it.
    item.moveOutDateHolder.setError(form.moveOutDateError)
}

fun applyMoveInDate(
    holder: DelegateHolder,
    timeInMillis: Long,
    dateUtil: DateUtil
) {
    // Works like applyMoveOutDate, but it has no override, so the move-in validator always decides
    // the error.
    val createdDate = formatDate(timeInMillis, dateUtil, DatePattern.SCREENING_PATTERN)
    val requestDate = formatDate(timeInMillis, dateUtil, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val form = holder.item as ResidenceForm
    form.moveInDate.value = requestDate
    val item = holder.binding as ItemResidenceFormBinding
    item.moveInDate.setText(createdDate)
    form.moveInDateError = form.moveInDateValidator.validate(createdDate).message()
    item.moveInDateHolder.setError(form.moveInDateError)
}

/**
 * previousChecked is null when nothing was selected before, and then only the new box gets
 * checked.
 */
fun switchChecked(previousChecked: SmoothCheckBox?, currentChecked: SmoothCheckBox) {
    previousChecked?.setCheckedAnimated(false)
    currentChecked.setCheckedAnimated(true)
}

/**
 * A watcher of [field] that validates its text, shows the error on the field's layout, and keeps
 * the text in [liveData] and the error in the form property [accessor] (DateWatcher kind 1).
 */
fun FieldValidator.newTextBinding(
    field: TextInputEditText,
    liveData: MutableLiveData<String>,
    accessor: KMutableProperty0<String?>
): ValidationTextWatcher {
    // Each validated text and its error go straight to update.
    val update = DateWatcher(1, liveData, accessor)
    return ValidationTextWatcher(
        this,
        HelperUtils.getTextInputLayout(field)
    ) { text, error -> update(text, error) }
}
