package phone

import android.telephony.PhoneNumberUtils

/**
 * Formats a phone number for display: first = the number's digits (with a leading "+" kept),
 * second = the number formatted for the US. Null when the text holds no digits or cannot be
 * formatted.
 */
fun String.phoneNumberFormat(): Pair<String, String>? {
    val digits = PhoneNumberUtils.normalizeNumber(this)
    if (digits.isNullOrEmpty()) return null
    val formatted = PhoneNumberUtils.formatNumber(digits, "US") ?: return null
    return digits to formatted
}
