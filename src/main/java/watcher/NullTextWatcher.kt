package watcher

import android.telephony.PhoneNumberFormattingTextWatcher

/**
 * Formats a phone number field as it is typed, by the conventions of [regionCode] (for example
 * "US"); an emptied field stays empty.
 */
class NullTextWatcher(regionCode: String) : PhoneNumberFormattingTextWatcher(regionCode)
