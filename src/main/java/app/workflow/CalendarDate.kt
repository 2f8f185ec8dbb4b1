/*
 * Holds a calendar date ordered only by utcTimeMillis, so dates with equal millis compare as 0
 * even when their fields differ.
 */
package app.workflow

/**
 * Calendar date ordered by its [utcTimeMillis].
 */
data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long
) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int = this.utcTimeMillis.compareTo(other.utcTimeMillis)
}
