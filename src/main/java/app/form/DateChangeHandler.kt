package app.form

import androidx.lifecycle.MutableLiveData
import app.datetime.DatePattern
import app.datetime.DateUtil
import kotlin.reflect.KMutableProperty0

/**
 * Takes a date field's text and validation error as they change: the form keeps the date as ISO
 * 8601 in [value] (null while the text is blank) and the error in [error]. The field shows the date
 * as SCREENING_PATTERN (kind 0, residence dates) or FULL_DATE_PATTERN (kind 1, a date of birth).
 */
class DateChangeHandler(
    private val value: MutableLiveData<String>,
    private val formatter: DateUtil,
    private val error: KMutableProperty0<String?>,
    private val kind: Int,
) : (String, String?) -> Unit {

    override fun invoke(text: String, errorMessage: String?) {
        val shown = if (kind == 0) DatePattern.SCREENING_PATTERN else DatePattern.FULL_DATE_PATTERN
        value.value = runCatching {
            formatter.reformatDate(text, shown, DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS)
        }.getOrNull()
        error.set(errorMessage)
    }
}
