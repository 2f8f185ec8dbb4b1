package app.ratings

import android.text.Editable
import android.text.TextWatcher

/**
 * Text watcher that formats phone numbers as the user types
 */
class PhoneNumberFormatter : TextWatcher {
    /**
     * formattedText holds the text to write back; isUpdating is true while afterTextChanged
     * rewrites the field.
     */
    var formattedText: String? = null
    var isUpdating = false

    /**
     * Required by TextWatcher; nothing is needed before a change.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Skip text this watcher has already formatted or is writing itself
        if (s?.toString() == formattedText || isUpdating) return

        // Keeps digits only, using at most 9. "1234567890" becomes "123-45-6789" and "12345"
        // becomes "123-45".
        val cleanNumber = s.toString().replace("\\D".toRegex(), "")

        if (cleanNumber.length <= 3) {
            formattedText = cleanNumber
        } else {
            val areaCode = if (cleanNumber.length > 9) cleanNumber.substring(0, 9) else cleanNumber
            formattedText = when {
                areaCode.length <= 5 -> {
                    // Format as XXX-XX
                    areaCode.substring(0, 3) + "-" + areaCode.substring(3)
                }

                else -> {
                    // Format as XXX-XX-XXXX
                    areaCode.substring(0, 3) + "-" + areaCode.substring(3, 5) + "-" + areaCode.substring(5)
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating) return

        // Clearing and inserting fire the watcher again; this flag makes those nested calls return
        // early.
        isUpdating = true
        s?.clear()
        s?.insert(0, formattedText)
        isUpdating = false
    }
}
