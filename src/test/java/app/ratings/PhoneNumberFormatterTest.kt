/*
 * Checks PhoneNumberFormatter on a real EditText. The watcher rewrites whatever text is set into
 * the field: it keeps digits only, groups them three, two and four, and drops any digit past the
 * ninth.
 */
package app.ratings

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The number field of the application forms: digits only, grouped 3-2-4, at most nine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneNumberFormatterTest {
    private fun typed(text: String): String {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(PhoneNumberFormatter())
        // setText fires the watcher, so the returned text is what the formatter left behind, not
        // what was set.
        field.setText(text)
        return field.text.toString()
    }

    @Test
    fun groupsDigitsAsTheyAreTyped() {
        assertEquals("123", typed("123"))
        assertEquals("123-45", typed("12345"))
        assertEquals("123-45-6789", typed("123456789"))
    }

    @Test
    fun dropsWhatIsNotADigitAndWhatIsPastNine() {
        assertEquals("123-45-6789", typed("(123) 45-6789 0"))
    }
}
