package extensions

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Shows the image at url; without one, shows the icon iconRes inset by the padding paddingRes.
 */
fun ImageView.loadImage(url: String?, iconRes: Int, context: Context, paddingRes: Int) {
    if (url.isNullOrBlank()) {
        val padding = context.resources.getDimensionPixelSize(paddingRes)
        setPadding(padding, padding, padding, padding)
        Glide.with(context).clear(this)
        setImageResource(iconRes)
    } else {
        setPadding(0, 0, 0, 0)
        Glide.with(context).load(url).error(iconRes).into(this)
    }
}
