// Stand-in for the Mapbox Maps SDK's Snapshotter, not served here: no map tiles can be had, so the
// snapshot is a blank bitmap of the asked size.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap

open class Snapshotter @JvmOverloads constructor(
    context: Context,
    private val options: MapSnapshotOptions,
    overlayOptions: SnapshotOverlayOptions = SnapshotOverlayOptions(),
) {
    private var styleUri: String = ""
    private var camera: CameraOptions? = null
    private var cancelled = false

    fun setStyleUri(styleUri: String) {
        this.styleUri = styleUri
    }

    fun setCamera(cameraOptions: CameraOptions) {
        camera = cameraOptions
    }

    fun start(resultCallback: (Bitmap?, String?) -> Unit) {
        if (cancelled) return
        val bitmap = Bitmap.createBitmap(
            options.size.width.toInt().coerceAtLeast(1),
            options.size.height.toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        resultCallback(bitmap, null)
    }

    fun cancel() {
        cancelled = true
    }

    fun destroy() {
        cancelled = true
    }
}
