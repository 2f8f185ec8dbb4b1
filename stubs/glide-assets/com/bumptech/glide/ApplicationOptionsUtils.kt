// Stands in for a static holder of the application's AssetManager under Glide's package that the
// served Glide does not have. App.onCreate fills it; nothing in the app reads it back.
package com.bumptech.glide

import android.content.res.AssetManager

object ApplicationOptionsUtils {
    @JvmStatic
    var assetManager: AssetManager? = null
}
