/*
 * Builds each TimeZoneItem from the zone id alone. Region and city come from splitting the id,
 * names come from English display names, and the offset comes from rawOffset, so daylight saving
 * is not included. Country fields stay empty.
 */
package timezone

import android.content.Context
import com.mobile.whitelabel.utils.time.zone.TimeZoneItem
import java.util.Locale
import java.util.TimeZone

/**
 * The time zones a user can pick, one per region zone id the system knows (for example
 * "America/New_York"), in order of their offset from UTC.
 */
fun Context.getTimeZones(): List<TimeZoneItem> =
    TimeZone.getAvailableIDs()
        .filter { it.contains('/') && !it.startsWith("Etc/") && !it.startsWith("SystemV/") }
        .map { id ->
            val zone = TimeZone.getTimeZone(id)
            // Integer division truncates toward zero, so a zone at -3:30 gives -210, and rawFormat
            // prints "-03:30".
            val offsetMinutes = zone.rawOffset / 60_000
            // This is the first segment, such as "America", and continentCode upper-cases its
            // first two letters.
            val region = id.substringBefore('/')
            // For example, "America/Argentina/Buenos_Aires" gives "Buenos Aires".
            val city = id.substringAfterLast('/').replace('_', ' ')
            TimeZoneItem(
                name = id,
                alternativeName = zone.getDisplayName(false, TimeZone.LONG, Locale.ENGLISH),
                group = listOf(id),
                continentCode = region.take(2).uppercase(Locale.ROOT),
                continentName = region,
                countryName = "",
                countryCode = "",
                mainCities = listOf(city),
                rawOffsetInMinutes = offsetMinutes,
                abbreviation = zone.getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH),
                rawFormat = "%s%02d:%02d %s".format(
                    if (offsetMinutes >= 0) "+" else "-",
                    kotlin.math.abs(offsetMinutes) / 60,
                    kotlin.math.abs(offsetMinutes) % 60,
                    id,
                ),
            )
        }
        .sortedWith(compareBy({ it.rawOffsetInMinutes }, { it.name }))
