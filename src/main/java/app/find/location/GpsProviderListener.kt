package app.find.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.view.View
import apicall.CallAdapter
import builder.SettingsRequestBuilder
import com.google.android.gms.common.api.internal.s_2
import com.google.android.gms.common.api.j_2
import com.google.android.gms.common.api.k_2
import com.google.android.gms.tasks.Task
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import app.tasks.dispatch.MultiTaskHandler
import locationapi.SettingsRequest
import locationclient.LocationClient
import locationclient.SettingsClient
import storage.SettingsRepository

/**
 * Only the GPS provider being disabled triggers any work; other providers and callbacks are
 * ignored.
 */
class GpsProviderListener(@JvmField val controller: LocationPermissionListener) : LocationListener {
    override fun onLocationChanged(location: Location) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {
        if (LocationManager.GPS_PROVIDER == provider) {
            // With no attached activity, nothing happens.
            val activity: FindActivity = controller.activity ?: return
            with(activity.requireBinding()) {
                nearbyContent.visibility = View.GONE
                search.showKeyboard()
                val userLocationSettings =
                    (activity.requireViewModel().repository as SettingsRepository).prefs.getBoolean("user_location_settings", false)
                // The settings prompt is attempted at most once, and only while the activity is
                // resumed, because the flag is written true afterwards whatever the outcome.
                if (!userLocationSettings && activity.isResumed) {
                    activity.locationPermissionListener?.let { listener ->
                        val builder = SettingsRequestBuilder(1)
                        val requests = builder.requests
                        val locationRequest = listener.locationRequest
                        // Without a location request the settings check still runs, with an empty
                        // request list.
                        if (locationRequest != null) {
                            requests.add(locationRequest)
                        }
                        val options = com.google.android.gms.common.api.b_2.g
                        val settings = j_2.c
                        val api = LocationClient.API
                        val client: k_2 = SettingsClient(activity, activity, api, options, settings)
                        val settingsRequest = SettingsRequest(requests, false, false)
                        val call = s_2.b()
                        call.e = CallAdapter(settingsRequest, 19)
                        call.d = 2426
                        val task: Task<*> = client.d(0, call.a())
                        // Only failures are handled, through MultiTaskHandler with both the
                        // listener and the activity.
                        task.addOnFailureListener(
                            MultiTaskHandler(
                                8,
                                listener,
                                activity
                            )
                        )
                    }
                    (activity.requireViewModel().repository as SettingsRepository).prefs.putBoolean("user_location_settings", true)
                }
            }
        }
    }
}
