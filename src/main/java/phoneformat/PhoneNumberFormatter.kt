package phoneformat

import android.content.Context
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Formats phone numbers for one region ([regionCode], ISO 3166 two letters, upper case), the
 * region the phone fields of a form format as the user types.
 */
class PhoneNumberFormatter(val regionCode: String) {

    /** The number formatted for [regionCode]; the text as it is when it cannot be formatted. */
    fun format(number: String): String = PhoneNumberUtils.formatNumber(number, regionCode) ?: number
}

/**
 * The formatter for the region of the device's SIM card (else its network, else its locale;
 * "US" when none is known).
 */
fun provideSmsPhoneNumberFormatter(context: Context): PhoneNumberFormatter {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val region = listOfNotNull(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
        .firstOrNull { it.length == 2 }
        ?.uppercase(Locale.ROOT)
        ?: "US"
    return PhoneNumberFormatter(region)
}
