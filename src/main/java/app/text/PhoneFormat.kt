package app.text

import android.telephony.PhoneNumberUtils

/**
 * Shows a stored phone number the way the app displays phones, in US national format
 * ("(212) 555-0100"); a number the formatter cannot read is shown as stored.
 */
fun String.formatPhone(): String = PhoneNumberUtils.formatNumber(this, "US") ?: this
