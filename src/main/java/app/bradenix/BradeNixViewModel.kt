package app.bradenix

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.errors.ErrorMapper
import captcha.ReCaptcha
import androidx.lifecycle.viewModelScope
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import kotlinx.coroutines.launch
import com.mobile.whitelabel.enums.BradeNixDateTypes
import com.mobile.whitelabel.models.Res
import datastore.DataStore
import app.datetime.DatePattern
import app.datetime.DateUtil
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.ArrayList
import validation.DisposableContainer
import validation.FieldValidator
import usecase.SendRequestTourUseCase

class BradeNixViewModel(
    val dataStore: DataStore,
    val sendBradeNixUseCase: SendRequestTourUseCase,
    val apiErrorMapper: ErrorMapper,
    val analytics: Analytics,
    val dateUtil: DateUtil,
    private val reCaptcha: ReCaptcha
) : ViewModel() {

    /**
     * Holds no value until the first send completes, then holds either Res.SUCCESS or Res.ERROR.
     */
    val sendResult = MutableLiveData<Res<*>>()

    var morningTimes = FieldValidator(MutableLiveData<List<String>>())
    val morningResult = MutableLiveData<String>()
    var afternoonTimes = FieldValidator(MutableLiveData<List<String>>())
    val afternoonResult = MutableLiveData<String>()
    var eveningTimes = FieldValidator(MutableLiveData<List<String>>())
    val eveningResult = MutableLiveData<String>()
    var dateTimes = FieldValidator(MutableLiveData<List<String>>())
    val dateResult = MutableLiveData<String>()

    val dateSelectionLock = DisposableContainer()

    /** Set once a guest has passed the captcha; cleared after a request went out. */
    var captchaValidated = false

    /** Runs the captcha for a guest; [onValidated] sends the request once it passed. */
    fun processRecaptcha(onValidated: () -> Unit) {
        viewModelScope.launch {
            reCaptcha.fetchToken(CaptchaEventsTypes.SEND_QUESTION).fold(
                onSuccess = {
                    captchaValidated = true
                    onValidated()
                },
                onFailure = { sendResult.value = Res.ERROR<Any?>(apiErrorMapper.toErrorResponse(it)) }
            )
        }
    }

    /** The message text, which the message field's validator reads. */
    val selectedDate = MutableLiveData<String>()

    /**
     * The days offered for the second date: tomorrow (labelled [tomorrow]) and the six days after
     * it, each as its label and the date, counted from [now].
     */
    fun getDates(tomorrow: String, now: ZonedDateTime): List<Pair<String, ZonedDateTime>> =
        (1L..7L).map { days -> getDateByOffset(now, days, if (days == 1L) "$tomorrow, " else "") }

    /**
     * Adds or removes the UTC timestamp of the chosen time slot on [currentDate].
     */
    fun updateSelectedTimes(times: ArrayList<String>, isChecked: Boolean, currentDate: ZonedDateTime, bradeNixDateTypes: BradeNixDateTypes) {
        // Slots are 09:00, 14:00 and 18:00 in currentDate's own zone, and nanoseconds keep their
        // old value. For example, 09:00 at +02:00 becomes 07:00 UTC.
        val time = when(bradeNixDateTypes) {
            BradeNixDateTypes.MORNING -> currentDate.withHour(9).withMinute(0).withSecond(0)
            BradeNixDateTypes.AFTERNOON -> currentDate.withHour(14).withMinute(0).withSecond(0)
            BradeNixDateTypes.EVENING -> currentDate.withHour(18).withMinute(0).withSecond(0)
        }.withZoneSameInstant(ZoneOffset.UTC)
        // The list holds formatted strings, so unchecking removes the first equal string. Checking
        // the same slot twice adds a duplicate.
        val checkedDate = DateUtil.formatDateTime(time, DatePattern.FULL_DATE_TIME_ISO8601)
        if (isChecked) {
            times.add(checkedDate)
        } else {
            times.remove(checkedDate)
        }
    }

    /**
     * Returns [prefix] followed by the date [days] after [time] in [pattern], together with that date.
     */
    fun getDateByOffset(
        time: ZonedDateTime,
        days: Long,
        prefix: String = "",
        pattern: DatePattern = DatePattern.EXTENDED_FULL_DATE_PATTERN
    ): Pair<String, ZonedDateTime> {
        // plusDays keeps the local time of day, and a negative days value gives an earlier date.
        // The returned date has neither prefix nor formatting.
        val formatted = prefix + DateUtil.formatDateTime(time.plusDays(days), pattern)
        return Pair(formatted, time.plusDays(days))
    }
}
