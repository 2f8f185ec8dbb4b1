package k0

import android.os.Handler
import android.view.View

/*
 * Fading a banner out and back in. The [handler] carries the pending show: each call drops what
 * is still queued on it and hands it back to [onHandler], so the next call gets the same one.
 */

private const val FADE_DURATION_MS = 200L
private const val SHOW_DELAY_MS = 600L

/** Fades [view] out, then removes it from the layout. */
fun hideAnimated(view: View, handler: Handler, onHandler: (Any?) -> Any?) {
    handler.removeCallbacksAndMessages(null)
    view.animate().cancel()
    view.animate()
        .alpha(0f)
        .setDuration(FADE_DURATION_MS)
        .withEndAction { view.visibility = View.GONE }
        .start()
    onHandler(handler)
}

/**
 * Fades [view] back in once scrolling has paused for a moment; [onShown] runs when it is fully
 * shown.
 */
fun showAnimated(view: View, onShown: (() -> Unit)?, handler: Handler, onHandler: (Any?) -> Any?) {
    handler.removeCallbacksAndMessages(null)
    handler.postDelayed({
        view.animate().cancel()
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .setDuration(FADE_DURATION_MS)
            .withEndAction { onShown?.invoke() }
            .start()
    }, SHOW_DELAY_MS)
    onHandler(handler)
}
