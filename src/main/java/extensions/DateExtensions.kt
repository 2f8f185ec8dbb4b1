package extensions

import app.datetime.DatePattern
import app.datetime.DateUtil

/**
 * This date-time text in the given pattern; an empty string when it is null or unreadable.
 */
fun String?.formatDate(dateUtil: DateUtil, pattern: DatePattern): String = dateUtil.formatOrDefault(this, pattern)
