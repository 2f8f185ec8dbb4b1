// Stand-in for the Mapbox Maps SDK's map controller (com.mapbox.maps.MapboxMap), not served here. Nothing
// is rendered: the camera is kept as state, screen and map coordinates are converted with the Web
// Mercator projection over the view's size, the style is "loaded" at once (its callback comes on the
// main-loop turn after the view's first layout, as a real style load ends once the map has its size; the
// asynchronous camera for coordinates waits for that size too, as the real one does), and feature queries answer
// from the point features of the style's GeoJSON sources that lie near the queried pixel.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.OnMoveListener
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

class MapboxMap internal constructor(private val sizeSource: () -> Pair<Double, Double>) {
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom: Double = 0.0
    private var bearing: Double = 0.0
    private var pitch: Double = 0.0
    private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
    private var minZoom = 0.0
    private var maxZoom = 22.0
    private var bounds: CoordinateBounds? = null
    private var style: Style? = null
    internal val clickListeners = ArrayList<OnMapClickListener>()
    internal val moveListeners = ArrayList<OnMoveListener>()
    internal val cameraListeners = ArrayList<() -> Unit>()
    /** What waits for the view's first layout (null once it has its size). */
    private var untilSized: ArrayList<() -> Unit>? = ArrayList()

    /** The view has its size: what waited for it runs now, in order. */
    internal fun sized() {
        untilSized?.also { untilSized = null }?.forEach { it() }
    }

    private fun whenSized(action: () -> Unit) {
        untilSized?.add(action) ?: action()
    }

    @get:JvmName("cameraStateValue")
    val cameraState: CameraState get() = CameraState(center, padding, zoom, bearing, pitch)
    fun getCameraState(): CameraState = cameraState

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        style?.let { onStyleLoaded.onStyleLoaded(it) }
    }

    /** The style is ready at once (nothing to download); the callback runs after the view's first layout and the caller's set-up. */
    @JvmOverloads
    fun loadStyle(style: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(style)
        this.style = loaded
        if (onStyleLoaded != null) whenSized { android.os.Handler(android.os.Looper.getMainLooper()).post { onStyleLoaded.onStyleLoaded(loaded) } }
    }

    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) = loadStyle(styleUri, onStyleLoaded)

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = min(max(it, minZoom), maxZoom) }
        cameraOptions.bearing?.let { bearing = it }
        cameraOptions.pitch?.let { pitch = it }
        cameraOptions.padding?.let { padding = it }
        cameraListeners.toList().forEach { it() }
    }

    fun setBounds(options: CameraBoundsOptions): Expected<String, None> {
        options.minZoom?.let { minZoom = it }
        options.maxZoom?.let { maxZoom = it }
        options.bounds?.let { bounds = it }
        return Expected.value(None.getInstance())
    }

    fun getBounds(): CameraBounds =
        CameraBounds(bounds ?: CoordinateBounds(Point.fromLngLat(-180.0, -90.0), Point.fromLngLat(180.0, 90.0), true), maxZoom, minZoom)

    private fun worldSize(z: Double) = 512.0 * 2.0.pow(z)
    private fun projectX(lng: Double, z: Double) = (lng + 180.0) / 360.0 * worldSize(z)
    private fun projectY(lat: Double, z: Double): Double {
        val clamped = min(max(lat, -85.05112878), 85.05112878)
        val rad = clamped * PI / 180.0
        return (1.0 - ln(tan(rad) + 1.0 / kotlin.math.cos(rad)) / PI) / 2.0 * worldSize(z)
    }
    private fun unprojectX(x: Double, z: Double) = x / worldSize(z) * 360.0 - 180.0
    private fun unprojectY(y: Double, z: Double): Double {
        val n = PI - 2.0 * PI * y / worldSize(z)
        return 180.0 / PI * atan(0.5 * (exp(n) - exp(-n)))
    }

    private fun pixelFor(point: Point, c: Point, z: Double): ScreenCoordinate {
        val (w, h) = sizeSource()
        return ScreenCoordinate(
            projectX(point.longitude(), z) - projectX(c.longitude(), z) + w / 2.0,
            projectY(point.latitude(), z) - projectY(c.latitude(), z) + h / 2.0,
        )
    }

    private fun coordinateFor(pixel: ScreenCoordinate, c: Point, z: Double): Point {
        val (w, h) = sizeSource()
        val x = projectX(c.longitude(), z) + pixel.x - w / 2.0
        val y = projectY(c.latitude(), z) + pixel.y - h / 2.0
        return Point.fromLngLat(unprojectX(x, z), unprojectY(y, z))
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate = pixelFor(coordinate, center, zoom)

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = coordinateFor(pixel, center, zoom)

    fun coordinateBoundsForCamera(camera: CameraOptions): CoordinateBounds {
        val c = camera.center ?: center
        val z = camera.zoom ?: zoom
        val (w, h) = sizeSource()
        val sw = coordinateFor(ScreenCoordinate(0.0, h), c, z)
        val ne = coordinateFor(ScreenCoordinate(w, 0.0), c, z)
        return CoordinateBounds(sw, ne)
    }

    /** The camera that shows all the points, at maxZoom or closer to the ground no further; given once the view has its size. */
    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
        result: (CameraOptions) -> Any?,
    ) {
        whenSized { result(cameraForCoordinates(coordinates, camera, coordinatesPadding, maxZoom, offset)) }
    }

    fun cameraForCoordinates(
        coordinates: List<Point>,
        camera: CameraOptions,
        coordinatesPadding: EdgeInsets?,
        maxZoom: Double?,
        offset: ScreenCoordinate?,
    ): CameraOptions {
        if (coordinates.isEmpty()) return camera
        val west = coordinates.minOf { it.longitude() }
        val east = coordinates.maxOf { it.longitude() }
        val south = coordinates.minOf { it.latitude() }
        val north = coordinates.maxOf { it.latitude() }
        val (w, h) = sizeSource()
        val pad = coordinatesPadding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val dx = projectX(east, 0.0) - projectX(west, 0.0)
        val dy = projectY(south, 0.0) - projectY(north, 0.0)
        val fitW = max(w - pad.left - pad.right, 1.0)
        val fitH = max(h - pad.top - pad.bottom, 1.0)
        var z = min(if (dx > 0) log2(fitW / dx) else 22.0, if (dy > 0) log2(fitH / dy) else 22.0)
        if (maxZoom != null) z = min(z, maxZoom)
        val cx = unprojectX((projectX(west, 0.0) + projectX(east, 0.0)) / 2.0, 0.0)
        val cy = unprojectY((projectY(north, 0.0) + projectY(south, 0.0)) / 2.0, 0.0)
        return camera.toBuilder().center(Point.fromLngLat(cx, cy)).zoom(z).build()
    }

    /** Point features of the queried layers' GeoJSON sources within 24 px of the pixel. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback,
    ): Cancelable {
        val found = ArrayList<QueriedRenderedFeature>()
        val style = style
        if (style != null) {
            val layerIds = options.layerIds ?: style.styleLayers
            for (layerId in layerIds) {
                val layer = style.findLayer(layerId) ?: continue
                val source = layer.sourceId?.let { style.findSource(it) } as? GeoJsonSource ?: continue
                for (feature in source.featureCollection?.features().orEmpty()) {
                    val point = feature.geometry() as? Point ?: continue
                    val pixel = pixelForCoordinate(point)
                    val dx = pixel.x - geometry.screenCoordinate.x
                    val dy = pixel.y - geometry.screenCoordinate.y
                    if (dx * dx + dy * dy <= 24.0 * 24.0) {
                        found.add(QueriedRenderedFeature(QueriedFeature(feature, source.sourceId, null, null), listOf(layerId)))
                    }
                }
            }
        }
        callback.run(Expected.value(found))
        return Cancelable { }
    }

    /** A tap on the map at the pixel, as the gestures plugin would report it. */
    fun performClick(pixel: ScreenCoordinate): Boolean {
        val point = coordinateForPixel(pixel)
        return clickListeners.toList().any { it.onMapClick(point) }
    }
}
