/*
 * Reacts to the device's GPS provider being turned off while the find screen is open. It hides the
 * nearby content and puts the keyboard on the search field. While the screen is resumed, and until
 * the stored flag is set, it also checks the location settings with the shared listener's request
 * and hands any failure to a task handler. Other provider events are ignored.
 */
package app.find.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.Task
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import app.tasks.dispatch.MultiTaskHandler

class GpsProviderListener(@JvmField val controller: LocationPermissionListener) : LocationListener {
    override fun onLocationChanged(location: Location) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            // Nothing happens once the helper has dropped the screen, since setAllToNull leaves
            // activity null.
            val activity: FindActivity = controller.activity ?: return
            with(activity.requireBinding()) {
                nearbyContent.visibility = View.GONE
                search.showKeyboard()
                val userLocationSettings =
                    activity.requireViewModel().dataStore.storage.getBoolean("user_location_settings", false)
                // A paused screen skips the check and leaves the flag unset, so a later disable
                // can still prompt.
                if (!userLocationSettings && activity.isResumed) {
                    controller.let { listener ->
                        val builder = LocationSettingsRequest.Builder()
                        val locationRequest = listener.locationRequest
                        // Before setUp the request is null, and the settings request then carries
                        // no location request.
                        if (locationRequest != null) {
                            builder.addLocationRequest(locationRequest)
                        }
                        val client = LocationServices.getSettingsClient(activity)
                        val settingsRequest = builder.setAlwaysShow(false).setNeedBle(false).build()
                        val task: Task<*> = client.checkLocationSettings(settingsRequest)
                        // Only failure is handled; a passing check does nothing more.
                        task.addOnFailureListener(
                            MultiTaskHandler(
                                8,
                                listener,
                                activity
                            )
                        )
                    }
                    // The flag is stored as soon as the check starts, before its result arrives,
                    // so later GPS disables never run the check again.
                    activity.requireViewModel().dataStore.storage.putBoolean("user_location_settings", true)
                }
            }
        }
    }
}
