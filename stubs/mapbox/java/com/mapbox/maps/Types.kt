// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.maps:android), which the registry does not
// serve: the value types the app calls (bounds, camera, screen coordinates, snapshot options, queries).
package com.mapbox.maps

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import java.io.Serializable

/** A south-west / north-east box of coordinates. */
class CoordinateBounds @JvmOverloads constructor(
    val southwest: Point,
    val northeast: Point,
    val infiniteBounds: Boolean = false,
) : Serializable {
    fun north(): Double = northeast.latitude()
    fun south(): Double = southwest.latitude()
    fun east(): Double = northeast.longitude()
    fun west(): Double = southwest.longitude()
    fun center(): Point = Point.fromLngLat((west() + east()) / 2.0, (south() + north()) / 2.0)

    fun contains(point: Point, wrappedCoordinates: Boolean): Boolean {
        if (infiniteBounds) return true
        val lat = point.latitude()
        if (lat < south() || lat > north()) return false
        var lng = point.longitude()
        if (wrappedCoordinates) {
            while (lng < west()) lng += 360.0
            while (lng > east() && lng - 360.0 >= west()) lng -= 360.0
        }
        return lng >= west() && lng <= east()
    }

    fun contains(bounds: CoordinateBounds, wrappedCoordinates: Boolean): Boolean =
        contains(bounds.southwest, wrappedCoordinates) && contains(bounds.northeast, wrappedCoordinates)

    override fun equals(other: Any?): Boolean =
        other is CoordinateBounds && other.southwest == southwest && other.northeast == northeast && other.infiniteBounds == infiniteBounds

    override fun hashCode(): Int = southwest.hashCode() * 31 + northeast.hashCode()
    override fun toString(): String = "[southwest: $southwest, northeast: $northeast, infiniteBounds: $infiniteBounds]"
}

data class ScreenCoordinate(val x: Double, val y: Double) : Serializable

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double) : Serializable

data class Size(val width: Float, val height: Float) : Serializable

class CameraOptions private constructor(
    val center: Point?,
    val padding: EdgeInsets?,
    val zoom: Double?,
    val bearing: Double?,
    val pitch: Double?,
) {
    fun toBuilder(): Builder = Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch)

    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null
        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build(): CameraOptions = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

class CameraState(
    val center: Point,
    val padding: EdgeInsets,
    val zoom: Double,
    val bearing: Double,
    val pitch: Double,
)

class CameraBoundsOptions private constructor(
    val bounds: CoordinateBounds?,
    val maxZoom: Double?,
    val minZoom: Double?,
) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var maxZoom: Double? = null
        private var minZoom: Double? = null
        fun bounds(bounds: CoordinateBounds?) = apply { this.bounds = bounds }
        fun maxZoom(maxZoom: Double?) = apply { this.maxZoom = maxZoom }
        fun minZoom(minZoom: Double?) = apply { this.minZoom = minZoom }
        fun build(): CameraBoundsOptions = CameraBoundsOptions(bounds, maxZoom, minZoom)
    }
}

class CameraBounds(val bounds: CoordinateBounds, val maxZoom: Double, val minZoom: Double)

/**
 * The snapshot bitmap here is size.width by size.height and ignores pixelRatio, whereas the SDK's
 * snapshot image is the size scaled by the pixel ratio.
 */
class MapSnapshotOptions private constructor(val size: Size, val pixelRatio: Float) {
    class Builder {
        private var size = Size(512f, 512f)
        private var pixelRatio = 1f
        fun size(size: Size) = apply { this.size = size }
        fun pixelRatio(pixelRatio: Float) = apply { this.pixelRatio = pixelRatio }
        fun build(): MapSnapshotOptions = MapSnapshotOptions(size, pixelRatio)
    }
}

data class SnapshotOverlayOptions @JvmOverloads constructor(
    val showLogo: Boolean = true,
    val showAttributes: Boolean = true,
)

/** The screen area a feature query covers: one pixel here. */
class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/**
 * The filter is kept, but MapboxMap.queryRenderedFeatures here never applies it, unlike the SDK,
 * which returns only the features that match the expression.
 */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Any?)

class QueriedFeature(val feature: Feature, val source: String, val sourceLayer: String?, val state: Any?)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature, val layers: List<String>)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: com.mapbox.bindgen.Expected<String, List<QueriedRenderedFeature>>)
}

/** Log output of the map SDK, sent to android.util.Log. */
object MapboxLogger {
    @JvmStatic
    fun logW(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }

    @JvmStatic
    fun logE(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }

    @JvmStatic
    fun logI(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }

    @JvmStatic
    fun logD(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
