package app.datetime

import com.mobile.whitelabel.models.user.User
import datastore.AppDataStore
import datastore.DataStore
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

class DateUtil(private val dataStore: DataStore) {

    companion object {
        /**
         * Throws DateTimeParseException when the text does not match the pattern.
         */
        fun parseDate(date: String, pattern: DatePattern): LocalDate {
            var formatter = formatterFor(pattern)
            return LocalDate.parse(date, formatter)
        }

        fun utcNow(): ZonedDateTime = ZonedDateTime.now(ZoneId.of("UTC"))

        /**
         * English locale keeps month and day names the same whatever the device language is. A new
         * formatter is built on every call.
         */
        fun formatterFor(pattern: DatePattern): DateTimeFormatter =
            DateTimeFormatter.ofPattern(pattern.pattern, Locale.ENGLISH)

        /**
         * Expects a three-letter English month, a two-digit day, a comma and a four-digit year. It
         * is read in the JVM default zone. parse throws ParseException on a mismatch.
         */
        fun parseCalendar(date: String): Calendar {
            return Calendar.getInstance().apply {
                time = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                    .parse(date)!!
            }
        }

        /** parseCalendar under the name the autopay screen calls. */
        fun toCalendar(date: String): Calendar = parseCalendar(date)

        fun formatDateTime(time: ZonedDateTime, pattern: DatePattern): String {
            return time.format(formatterFor(pattern = pattern))
        }

    }

    /**
     * A null timestamp gives an empty string, not an exception. The same instant can fall on
     * different calendar days in different zones.
     */
    fun formatMillis(
        timestampMs: Long?,
        pattern: DatePattern = DatePattern.SCREENING_PATTERN,
        applyUserTimeZone: Boolean = true
    ): String {
        return if (timestampMs != null) {
            val instant = Instant.ofEpochMilli(timestampMs)
            val formatter = formatterFor(pattern)
            formatter.format(instant.atZone(defaultZone(applyUserTimeZone)))
        } else {
            ""
        }
    }

    /**
     * The day [timestampMs] falls on in the user's zone, as that day's UTC midnight in ISO-8601
     * (what [formatOrDefault] with applyUtc reads back as the same day); null for no timestamp.
     */
    fun formatNullable(timestampMs: Long?): String? = timestampMs?.let {
        Instant.ofEpochMilli(it).atZone(defaultZone(applyUserTimeZone = true)).toLocalDate()
            .atStartOfDay(ZoneOffset.UTC).format(formatterFor(DatePattern.FULL_DATE_TIME_ISO8601))
    }

    fun reformatScreeningDate(date: String?): String? =
        reformatDate(
            date,
            DatePattern.SCREENING_PATTERN,
            DatePattern.FULL_DATE_TIME_ISO8601_WITH_MS
        )

    /**
     * Null, empty or blank input returns null. Unparsable input throws. Parsing and formatting
     * both use the user's zone, so midnight of the parsed day formats back to that same day.
     */
    fun reformatDate(
        date: String?,
        fromPattern: DatePattern,
        toPattern: DatePattern
    ): String? =
        if (!date.isNullOrBlank()) {
            formatterFor(toPattern).format(
                parseDate(
                    date = date!!,
                    pattern = fromPattern
                ).atStartOfDay(defaultZone(applyUserTimeZone = true))
            )
        } else {
            null
        }

    /**
     * Gives midnight at the start of the day, in the user's zone (else the system zone, as
     * defaultZone) when asked for, else in UTC.
     */
    /** [toEpochMillis] under the names other callers use. */
    fun parseMillis(date: String, pattern: DatePattern, applyUserTimeZone: Boolean): Long =
        toEpochMillis(date, pattern, applyUserTimeZone)

    fun toMillis(date: String, pattern: DatePattern, applyUserTimeZone: Boolean): Long =
        toEpochMillis(date, pattern, applyUserTimeZone)

    fun toEpochMillis(date: String, pattern: DatePattern, applyUserTimeZone: Boolean): Long =
        LocalDate.parse(date, formatterFor(pattern))
            .atStartOfDay()
            .atZone(if (applyUserTimeZone) defaultZone(applyUserTimeZone = true) else ZoneId.of("UTC"))
            .toInstant()
            .toEpochMilli()

    /**
     * A true receiver asks for the user's zone. With no user or no zone it returns fallback.
     * dataStore must be an AppDataStore. ZoneId.of throws on an invalid zone id.
     */
    private fun Boolean.resolveZone(fallback: ZoneId): ZoneId =
        if (this) {
            val user: User? = (dataStore as AppDataStore).userFlow().value
            user?.timeZone?.let(ZoneId::of) ?: fallback
        } else {
            fallback
        }

    /**
     * Compares only calendar days in the system zone. The same day returns false.
     */
    fun isDayBefore(timestampId: Long, timestampCreated: Long): Boolean {
        val idDate = Instant.ofEpochMilli(timestampId).atZone(defaultZone()).toLocalDate()
        val createdDate = Instant.ofEpochMilli(timestampCreated).atZone(defaultZone()).toLocalDate()
        return idDate.isBefore(createdDate)
    }


    /**
     * The event and today are both taken in the user's zone, so they agree on the day. Null or
     * unparsable input returns false.
     */
    fun isToday(dateString: String?): Boolean {
        val eventDateTime = parseToLocalDateTime(dateString = dateString, applyUtc = false)
        val todayDate = ZonedDateTime.now(defaultZone(applyUserTimeZone = true)).toLocalDate()
        return todayDate == eventDateTime?.toLocalDate()
    }


    /**
     * Expects an ISO-8601 instant. Null or unparsable input gives null. With applyUtc false it
     * uses the user's zone, and falls back to the system zone.
     */
    fun parseToLocalDateTime(dateString: String?, applyUtc: Boolean): LocalDateTime? = try {
        val instant = Instant.parse(dateString)
        val defaultZoneId = if (applyUtc) ZoneOffset.UTC else ZoneId.systemDefault()
        // Converting through epoch millis drops sub-millisecond precision.
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(instant.toEpochMilli()),
            (!applyUtc).resolveZone(fallback = defaultZoneId)
        )
    } catch (e: Exception) {
        null
    }

    /**
     * Returns plug when the input is null or cannot be parsed.
     */
    fun formatOrDefault(
        dateTimeString: String?,
        timePatterns: DatePattern,
        plug: String = "",
        applyUtc: Boolean = false
    ): String = dateTimeString
        ?.let { parseToLocalDateTime(it, applyUtc) }
        ?.let { formatterFor(timePatterns).format(it) } ?: plug

    /**
     * Defaults to the system zone unless the user's zone is requested.
     */
    private fun defaultZone(applyUserTimeZone: Boolean = false): ZoneId =
        applyUserTimeZone.resolveZone(fallback = ZoneId.systemDefault())

    /** The user's time zone when asked for and known, else the system zone. */
    fun zone(applyUserTimeZone: Boolean): ZoneId = defaultZone(applyUserTimeZone)

    /** Now, in the user's zone when it is known, else the system zone. */
    fun currentDateTime(): ZonedDateTime = ZonedDateTime.now(defaultZone(applyUserTimeZone = true))

    /** An ISO-8601 date-time shown in [pattern]; [plug] when it is null or cannot be read. */
    fun formatDate(date: String?, pattern: DatePattern, plug: String = ""): String =
        formatOrDefault(date, pattern, plug)

    /** A date written in [fromPattern] shown in [toPattern]; empty for no date. */
    fun formatDate(date: String?, fromPattern: DatePattern, toPattern: DatePattern): String =
        reformatDate(date, fromPattern, toPattern) ?: ""

    /** [formatDate] from one pattern to another, under the name the batch list calls. */
    fun convertDateToFormat(date: String?, fromPattern: DatePattern, toPattern: DatePattern): String =
        formatDate(date, fromPattern, toPattern)

    /** [time] shown in [pattern]. */
    fun formatDate(time: ZonedDateTime, pattern: DatePattern): String = formatDateTime(time, pattern)
}
