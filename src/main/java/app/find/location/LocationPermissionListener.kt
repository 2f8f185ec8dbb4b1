package app.find.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import app.tasks.dispatch.MultiTaskHandler
import com.google.android.gms.location.FusedLocationProviderClient

class LocationPermissionListener() : PermissionListener {

    /**
     * The find screen's helper: the fused location client and the location manager come from
     * [context]; [activity] gets the fixes.
     */
    constructor(context: Context, activity: FindActivity) : this() {
        this.activity = activity
        locationClient = LocationServices.getFusedLocationProviderClient(context)
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * Must be set before onPermissionGranted; otherwise reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationClient: FusedLocationProviderClient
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

    /** Builds the request for a high-accuracy fix and the callbacks that receive it. */
    fun setUp(context: Context) {
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MS).build()
        locationCallback = FindLocationCallback(this)
        providerListener = GpsProviderListener(this)
    }

    /** Asks for the fine location permission; the answer comes back to this listener. */
    fun requestLocationUpdates() {
        val activity = activity ?: return
        Dexter.withContext(activity)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(this)
            .check()
    }

    /**
     * The last known location, once read: handed to the screen when there is one; else fresh
     * updates are asked for, and the GPS provider is watched so that a disabled GPS shows the
     * settings prompt.
     */
    @SuppressLint("MissingPermission")
    fun onLastLocation(task: Task<Location>) {
        val location = if (task.isSuccessful) task.result else null
        if (location != null) {
            activity?.updateLocation(location)
            return
        }
        val request = locationRequest ?: return
        val callback = locationCallback ?: return
        runCatching {
            locationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
            providerListener?.let {
                locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0f, it)
            }
        }
    }

    /** A failed location-settings check that the user can resolve shows the system's prompt. */
    fun onSettingsFailure(exception: Exception, activity: Activity) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS)
            } catch (_: IntentSender.SendIntentException) {
            }
        }
    }

    /** Stops the updates and lets go of the screen and the callbacks. */
    fun setAllToNull() {
        stopLocationUpdates()
        providerListener?.let { locationManager?.removeUpdates(it) }
        locationRequest = null
        locationCallback = null
        locationManager = null
        providerListener = null
        activity = null
    }

    companion object {
        const val UPDATE_INTERVAL_MS = 10_000L
        const val REQUEST_CHECK_SETTINGS = 2426
    }
}
