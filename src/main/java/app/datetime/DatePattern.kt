package app.datetime

/**
 * The date and time layouts the app reads and shows; [pattern] is the formatter pattern for
 * DateTimeFormatter and SimpleDateFormat.
 */
enum class DatePattern(val pattern: String) {
    // Shown dates, for example "Jan 05, 2024".
    FULL_DATE_PATTERN("MMM dd, yyyy"),
    EXTENDED_FULL_DATE_PATTERN("MMMM dd, yyyy"),
    WITHOUT_YEAR_DATE_PATTERN("MMM dd"),
    // Month then day, split on the space by its caller.
    MONTH_AND_DATE("MMM dd"),
    FULL_DATE_TIME_PATTERN("MMM dd, yyyy h:mm a"),
    HOUR_PATTERN("h:mm a"),
    // Typed dates in forms and screening, for example "01/01/1980".
    SCREENING_PATTERN("MM/dd/yyyy"),
    // Server dates.
    DASH_DATE_FORMAT("yyyy-MM-dd"),
    DASH_SIMPLE_FORMAT("yyyy-MM-dd"),
    SIMPLE_DATE_FORMAT("yyyy-MM-dd"),
    FULL_DATE_TIME_WITH_S_PATTERN("yyyy-MM-dd HH:mm:ss"),
    FULL_DATE_TIME_ISO8601("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    FULL_DATE_TIME_ISO8601_WITH_MS("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"),
    // Month headers of grouped lists.
    SHORT_PATTER("MMM yyyy"),
    SEPARATOR_DATE("MMMM yyyy"),
    FULL_YEAR("yyyy"),
    // Timestamp inside generated file names.
    FULL_DATE_TIME("yyyyMMdd_HHmmss"),
}
