/*
 * Routes each value a flow emits to one of four actions picked by the constructor's type code,
 * with target and param cast to whatever that action needs. Kind 0 filters attachments by upload
 * type and emits them on, kind 13 hands a point to a location provider's consumer, kind 17 sets
 * the map access token and loads the configured style, and kind 18 emits a settings source's
 * current value; any other code does nothing.
 */
package app.paging

import com.mapbox.common.MapboxOptions
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mobile.whitelabel.base.config.Config
import com.mobile.whitelabel.enums.UploadFileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment
import kotlinx.coroutines.flow.FlowCollector
import location.CustomLocationProvider
import maps.StyleLoadedListener
import settings.SettingsValueSource

// Moved out of DispatchingCollector.kt unchanged (the class renamed): kinds 0, 13, 17 and 18,
// which no code builds (the one caller, MultiStepCoroutine, builds kind 19). This file stays out
// of the build.
class DispatchingCollectorUncalled(
    val type: Int,
    val target: Any?,
    val param: Any?
) : FlowCollector<Any?> {

    /**
     * The casts are unchecked, so a type code paired with the wrong target or param throws
     * ClassCastException at emit time, not when the collector is built.
     */
    override suspend fun emit(value: Any?) {
        when (type) {

            0 -> {
                val target = target as FlowCollector<List<AttachmentData>>
                val param = param as UploadFileTypes
                // An attachment is kept only when its data's type equals the upload type's value,
                // so attachments with null data never match. For example, with a param value of 5,
                // items typed 5, 3 and null give a one-item list, and an empty list is emitted as
                // empty.
                val filteredList = (value as List<AttachmentData>).filter { attachment ->
                    attachment.data?.type == param.value
                }
                target.emit(filteredList)
            }

            13 -> {
                val point = value as Point
                val provider = target as CustomLocationProvider
                // If the provider has no consumer set, the point is dropped without notice.
                provider.consumer?.onLocationUpdated(point)
            }

            17 -> {
                // The global token is set first, before the map view starts loading the style;
                // value must be a String.
                MapboxOptions.accessToken = value as String
                val fragment = target as MapFragment
                (param as MapView).getMapboxMap().loadStyle(Config.mapboxStyle, StyleLoadedListener(fragment, 3))
            }

            // The incoming value is ignored, and the settings value is read once for each upstream
            // emission.
            18 -> {
                (target as FlowCollector<String>).emit((param as SettingsValueSource).currentValue())
            }

        }
    }
}
