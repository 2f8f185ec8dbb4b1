package app.find.location

import android.location.LocationManager
import android.view.View
import com.google.android.gms.location.LocationRequest
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import app.tasks.dispatch.MultiTaskHandler
import locationclient.LocationClient

class LocationPermissionListener : PermissionListener {
    /**
     * Must be set before onPermissionGranted; otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationClient: LocationClient
    @JvmField var locationRequest: LocationRequest? = null
    @JvmField var locationCallback: FindLocationCallback? = null
    @JvmField var locationManager: LocationManager? = null
    @JvmField var providerListener: GpsProviderListener? = null
    @JvmField var activity: FindActivity? = null

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        locationClient.lastLocation.addOnCompleteListener(
            MultiTaskHandler(
                this,
                9
            )
        )
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Copied to a local so the null check holds for the whole block.
        val activity = activity
        if (activity != null) {
            with(activity.requireBinding()) {
                search.showKeyboard()
                nearbyContent.visibility = View.GONE
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissionRequest: PermissionRequest?,
        permissionToken: PermissionToken?
    ) {
        // Continues the request without showing a rationale; a null token does nothing.
        permissionToken?.continuePermissionRequest()
    }

    fun stopLocationUpdates() {
        // runCatching also absorbs a null callback or an unset client, so calling this before
        // setup does nothing.
        runCatching {
            locationClient.removeLocationUpdates(locationCallback!!)
        }
    }
}
