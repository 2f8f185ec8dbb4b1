package viewutils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * View helpers for list rows of messages and files being sent.
 */
object RecyclerUtils {

    private const val SENDING_ALPHA = 0.5f

    /** Dims a row whose message or file is still being sent. */
    @JvmStatic
    fun markSending(view: View) {
        view.alpha = SENDING_ALPHA
    }

    /** The same dimming, for file rows. */
    @JvmStatic
    fun applySendingState(view: View) = markSending(view)

    /** Makes the view pulse (fade out and in, again and again) while something is in progress. */
    @JvmStatic
    fun animateView(view: View) {
        view.startAnimation(AlphaAnimation(1f, 0.3f).apply {
            duration = 600L
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
