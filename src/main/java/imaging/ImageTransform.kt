package imaging

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide transformations shared by the image rows: a centre-cropped picture with rounded corners,
 * or a circle.
 */
object ImageTransform {
    private const val CORNER_RADIUS_DP = 8

    @JvmStatic
    fun create(): Transformation<Bitmap> = MultiTransformation(
        CenterCrop(),
        RoundedCorners((CORNER_RADIUS_DP * Resources.getSystem().displayMetrics.density).toInt().coerceAtLeast(1))
    )

    @JvmStatic
    fun getCirleCrop(): Transformation<Bitmap> = CircleCrop()
}
