package textutils

import android.util.Patterns

/** Text checks shared by the form validators. */
object TextChecks {
    /** True when [text] has the form of a phone number (android.util.Patterns.PHONE). */
    @JvmStatic
    fun isValidPhone(text: String): Boolean = Patterns.PHONE.matcher(text).matches()
}
