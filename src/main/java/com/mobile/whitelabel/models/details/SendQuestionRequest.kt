package com.mobile.whitelabel.models.details

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.CaptchaEventsTypes
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * A question to a listing's landlord, or (with dates) a request for a showing: the sender's name,
 * e-mail and phone, the message, and the proposed showing times. The times go out as ISO-8601
 * text under "dates"; the captcha event names the kind of request.
 */
data class SendQuestionRequest(
    val message: String,
    val name: String,
    val email: String,
    val phone: String,
    @Transient
    val bradeNixDates: List<ZonedDateTime>? = null
) {
    @SerializedName("dates")
    val dates: List<String>? = bradeNixDates?.map { it.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    @SerializedName("g-recaptcha-event")
    var captchaEvent: String = "custom_" + CaptchaEventsTypes.SEND_QUESTION.value

    @SerializedName("g-recaptcha-platform")
    val platform: String = "tc_android_native"

    /** Marks this request as a showing request (tour) rather than a question. */
    fun setBradeNixCaptchaEvent() {
        captchaEvent = "custom_" + CaptchaEventsTypes.SCHEDULE_TOUR.value
    }
}
