/*
 * Hands each delivered fix to the find screen and stops the fused updates.
 */
package app.find.location

import android.location.Location
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class FindLocationCallback(@JvmField val controller: LocationPermissionListener) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        @Suppress("UNCHECKED_CAST")
        (locationResult.locations as List<Location>).forEach { location ->
            controller.activity?.updateLocation(location)
            // Runs even when the screen is gone, so the first result ends the updates.
            controller.stopLocationUpdates()
        }
    }
}
