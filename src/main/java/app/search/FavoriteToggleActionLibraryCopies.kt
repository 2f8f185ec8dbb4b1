package app.search

import com.google.android.gms.internal.measurement.c4_2
import rh0.g_2
import rh0.k_2
import th0.u_2

/**
 * Kind 1 of FavoriteToggleAction and the constructor that builds it, moved here unchanged: a
 * copy of kotlinx.serialization's element-descriptor building (a library internal, not app
 * logic). Left out of the build (left-out.txt).
 */
private class FavoriteToggleActionLibraryCopies private constructor(
    private val kind: Int,
    private val listingId: Int,
    private val geoLocation: String,
    private val target: Any
) : Function0<Any> {

    constructor(listingId: Int, geoLocation: String, target: u_2) : this(
        1, listingId, geoLocation, target
    )

    override fun invoke(): Any {
        when (kind) {
            else -> {
                val descriptor = target as u_2
                val listingId = listingId
                val geoLocation = geoLocation
                // One element descriptor per name, prefixed with the serial name.
                val elements = arrayOfNulls<g_2>(listingId)
                // A count of 0 yields an empty array. descriptor.e needs at least listingId
                // entries. Example: prefix "p" with name "a" gives "p.a".
                for (i in 0 until listingId) {
                    elements[i] = c4_2.g(
                        geoLocation + "." + descriptor.e[i],
                        k_2.f,
                        emptyArray<g_2>()
                    )
                }
                return elements
            }
        }
    }
}
