/*
 * Picks the "nearby" area from the activity's last known location, or simply closes the screen.
 * Mode 0 builds a box around the location from the view model's coefficients, saves it along with
 * the nearby label and an INACTIVE saved-search state, then returns RESULT_OK. Every other mode
 * finishes without setting a result.
 */
package app.find

import android.app.Activity
import android.location.Location
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mobile.whitelabel.enums.SavedSearchesStates
import com.mobile.whitelabel.models.mapbox.SaveSearchData
import com.mobile.whitelabel.presentation.main.features.find.FindActivity
import com.tenantcloud.tenant.R

class FindLocationCallback(private val activity: FindActivity, private val mode: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                val location: Location? = activity.lastLocation
                // When lastLocation is null, nothing is saved and the screen stays open.
                location?.let {
                    activity.requireViewModel().savedSearchViewModel.saveSearchData.postValue(
                        SaveSearchData(
                            SavedSearchesStates.INACTIVE
                        )
                    )

                    val coeffLongitude = activity.requireViewModel().coeffLongitude
                    val coeffLatitude = activity.requireViewModel().coeffLatitude
                    // The box is centred on the location and extends by the coefficient on each
                    // side. For example, longitude 10.0 with coeffLongitude 0.5 spans 9.5 to 10.5.
                    val bounds = CoordinateBounds(
                        Point.fromLngLat(
                            it.longitude - coeffLongitude,
                            it.latitude - coeffLatitude
                        ),
                        Point.fromLngLat(
                            it.longitude + coeffLongitude,
                            it.latitude + coeffLatitude
                        )
                    )
                    activity.requireViewModel().saveBoundBox(bounds)
                    activity.requireViewModel().saveCityName(
                        activity.getString(R.string.label_nearby),
                        true
                    )

                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }

            else -> {
                // The activity finishes without setResult being called here.
                activity.finish()
            }
        }

        return Unit
    }
}
