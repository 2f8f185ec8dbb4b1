/*
 * Holds one time zone's descriptive fields and renders them as a signed hours:minutes offset, then
 * the alternative name and the first main city.
 */
package com.mobile.whitelabel.utils.time.zone

import android.annotation.SuppressLint
import kotlin.math.abs

data class TimeZoneItem(
    val name: String,
    val alternativeName: String,
    val group: List<String>,
    val continentCode: String,
    val continentName: String,
    val countryName: String,
    val countryCode: String,
    val mainCities: List<String>,
    val rawOffsetInMinutes: Int,
    val abbreviation: String,
    val rawFormat: String,
) {
    @SuppressLint("DefaultLocale")
    fun toDisplayFormat(): String {
        val offsetSign = if (rawOffsetInMinutes >= 0) "+" else "-"
        // For -330 minutes, the sign is "-" and the absolute value 330 splits into hours 5 and
        // minutes 30, giving "-05:30".
        val absoluteOffset = abs(rawOffsetInMinutes)
        val hours = absoluteOffset / 60
        val minutes = absoluteOffset % 60
        val formattedOffset = "%s%02d:%02d".format(offsetSign, hours, minutes)
        // An empty mainCities list prints the text "null" here.
        return "$formattedOffset $alternativeName - ${mainCities.firstOrNull()}"
    }
}
