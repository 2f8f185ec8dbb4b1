/*
 * Draws circular initials for an ImageView and, when a URL is set, has Glide load the picture with
 * those initials as both placeholder and error image. The setters fill in the name and URL first.
 * loadInto, or its alias into, then rebuilds the initials bitmap from the view's current size on
 * every call.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.tenantcloud.tenant.R

/**
 * A person's avatar: the picture at imageUrl, or, without one (or until it loads), the initials
 * of the name (else of the fallback text) in white on a circle of the given colour.
 */
class AvatarLoader(
    private val context: Context,
    @ColorRes private val colorRes: Int,
    private val fallbackText: String?,
) {
    /** The avatar without a colour, for a name only; textSizeKind 2 draws smaller initials. */
    constructor(context: Context, name: String?, textSizeKind: Int = 1) : this(context, R.color.base_brook, null) {
        // This constructor always uses the base_brook colour and a null fallback text, so the
        // initials can only come from this name.
        this.name = name
        // Only the value 2 changes the drawing: it divides the bitmap size by 3, and any other
        // value divides it by 2.5.
        this.textSizeKind = textSizeKind
    }

    var imageUrl: String? = null

    /** The initials' size in pixels; 0 takes a size from the view. */
    var textSize: Int = 0

    private var name: String? = null

    private var textSizeKind: Int = 1

    fun setName(name: String?): AvatarLoader {
        this.name = name
        return this
    }

    fun withUrl(url: String?): AvatarLoader {
        imageUrl = url
        return this
    }

    fun loadInto(imageView: ImageView) {
        val placeholder = initialsDrawable(imageView)
        val url = imageUrl
        if (url.isNullOrBlank()) {
            // Clearing first cancels any Glide load still pending for this view, so a URL set
            // earlier cannot replace the initials later.
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(placeholder)
        } else {
            Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
        }
    }

    fun into(imageView: ImageView) = loadInto(imageView)

    private fun initials(): String {
        val source = name?.takeIf { it.isNotBlank() } ?: fallbackText ?: ""
        // Example: the name "  mary ann smith " gives MA. A blank name with a null fallback gives
        // an empty string, and the circle is drawn with no letters.
        return source.trim().split(Regex("\\s+"))
            .filter { it.isNotEmpty() }
            .take(2)
            .joinToString("") { it.first().uppercaseChar().toString() }
    }

    private fun initialsDrawable(imageView: ImageView): Drawable {
        // layoutParams.width is negative for MATCH_PARENT or WRAP_CONTENT, and an unmeasured view
        // has width 0, so DEFAULT_SIZE_PX keeps the square at least 96 pixels.
        val size = maxOf(imageView.width, imageView.height, imageView.layoutParams?.width ?: 0, DEFAULT_SIZE_PX)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val circle = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(colorRes) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle)
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = if (this@AvatarLoader.textSize > 0) this@AvatarLoader.textSize.toFloat()
            else size / (if (textSizeKind == 2) 3f else 2.5f)
        }
        // ascent is negative and descent positive, which centres the glyphs vertically: with size
        // 96, ascent -30 and descent 8, the baseline is 48 + 11 = 59.
        val baseline = size / 2f - (text.descent() + text.ascent()) / 2f
        canvas.drawText(initials(), size / 2f, baseline, text)
        return BitmapDrawable(context.resources, bitmap)
    }

    private companion object {
        const val DEFAULT_SIZE_PX = 96
    }
}
