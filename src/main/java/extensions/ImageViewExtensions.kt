package extensions

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the image at url; without one, shows the icon iconResId inset by the padding imagePadding
 * (a dimension resource).
 */
fun ImageView.loadImage(url: String?, iconResId: Int, context: Context, imagePadding: Int) {
    if (url.isNullOrBlank()) {
        val padding = context.resources.getDimensionPixelSize(imagePadding)
        setPadding(padding, padding, padding, padding)
        Glide.with(context).clear(this)
        setImageResource(iconResId)
    } else {
        setPadding(0, 0, 0, 0)
        Glide.with(context).load(url).error(iconResId).into(this)
    }
}
