package images

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener reduced to what the screens handle: the image arrived, or its load
 * failed. Both let Glide go on as usual (show the image, or the error drawable), so onLoadFailed's
 * result is passed on and onResourceReady always answers false.
 */
interface ImageCallback<R> : RequestListener<R> {

    fun onResourceReady(drawable: R?)

    fun onLoadFailed(): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean =
        onLoadFailed()

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onResourceReady(resource)
        return false
    }
}
