package flows

import com.mapbox.common.MapboxOptions
import com.mapbox.maps.MapView
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * The search map's collector while its view is started (kind 10): each map token the view model
 * gets from the remote config is handed to the map SDK, so the map view keeps a valid token.
 */
class MapViewFlowCollector(
    private val kind: Int,
    private val fragment: MapFragment,
    private val mapView: MapView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) {
    suspend operator fun invoke() {
        when (kind) {
            else -> fragment.requireViewModel().mapboxToken.filterNotNull().collect { token ->
                MapboxOptions.accessToken = token
            }
        }
    }
}
