package app.form

import androidx.lifecycle.MutableLiveData as s0_2
import delegates.DelegateHolder
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.forms.ResidenceForm
import app.forms.ValidationTextWatcher
import app.text.textChanges
import validation.FieldValidator
import com.google.android.material.textfield.TextInputEditText
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.databinding.ItemResidenceFormBinding
import com.mobile.whitelabel.utils.ui.roundCheckBox.SmoothCheckBox
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Zero means no date
fun formatDate(timeInMillis: Long, dateUtil: DateUtil, outputPattern: DatePattern): String? =
    if (timeInMillis != 0L) dateUtil.format(timeInMillis, outputPattern) else null

/**
 * Null, empty or blank text yields null. Otherwise the text is read in the ISO pattern the form
 * stores.
 */
fun parseDate(dateString: String?, dateUtil: DateUtil): Long? {
    return if (dateString.isNotNullAndEmptyAndBlank()) {
        dateUtil.toMillis(dateString!!, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS, false)
    } else {
        null
    }
}

/**
 * The form keeps the ISO value and the field shows SCREENING_PATTERN; zero millis sets both to
 * null.
 */
fun applyMoveOutDate(
    holder: DelegateHolder,
    timeInMillis: Long,
    dateUtil: DateUtil,
    errorOverride: String?
) {
    val createdDate = formatDate(timeInMillis, dateUtil, DatePattern.SCREENING_PATTERN)
    val requestDate = formatDate(timeInMillis, dateUtil, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val form = holder.item() as ResidenceForm
    form.moveOutDate.value = requestDate
    val item = holder.binding as ItemResidenceFormBinding
    item.moveOutDate.setText(createdDate)
    // A non-null errorOverride wins; otherwise the validator checks the displayed text.
    form.moveOutDateError = errorOverride
        ?: form.moveOutDateValidator.validate(createdDate).message()
    item.moveOutDateHolder.setError(form.moveOutDateError)
}

fun applyMoveInDate(
    holder: DelegateHolder,
    timeInMillis: Long,
    dateUtil: DateUtil
) {
    val createdDate = formatDate(timeInMillis, dateUtil, DatePattern.SCREENING_PATTERN)
    val requestDate = formatDate(timeInMillis, dateUtil, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
    val form = holder.item() as ResidenceForm
    form.moveInDate.value = requestDate
    val item = holder.binding as ItemResidenceFormBinding
    item.moveInDate.setText(createdDate)
    // Unlike move-out, there is no override here, so the validator result always decides.
    form.moveInDateError = form.moveInDateValidator.validate(createdDate).message()
    item.moveInDateHolder.setError(form.moveInDateError)
}

fun switchChecked(previousChecked: SmoothCheckBox?, currentChecked: SmoothCheckBox) {
    // Previous is null before any selection. It is unchecked first, so only the new box ends up
    // checked.
    previousChecked?.setCheckedAnimated(false)
    currentChecked.setCheckedAnimated(true)
}

fun newTextBinding(
    validator: FieldValidator,
    field: TextInputEditText,
    liveData: s0_2,
    accessor: MutablePropertyReference0Impl
): ValidationTextWatcher =
    ValidationTextWatcher(
        validator,
        field.textChanges(),
        DateWatcher(1, liveData, accessor)
    )
