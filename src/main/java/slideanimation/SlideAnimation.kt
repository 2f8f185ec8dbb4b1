package slideanimation

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * After the map stops moving, the saved search button and the listing strip slide back in once
 * the map has been still for a moment. Slides still pending from an earlier move are dropped; the
 * handler that holds the new one is handed to [onHandler] so the screen can cancel it.
 */
fun bindSlideAnimation(savedSearchLayout: View, recyclerView: View, handler: Handler, onHandler: (Any?) -> Any?) {
    handler.removeCallbacksAndMessages(null)
    val next = Handler(Looper.getMainLooper())
    next.postDelayed({
        savedSearchLayout.animate().translationY(0f).alpha(1f).setDuration(300L).start()
        recyclerView.animate().translationY(0f).setDuration(300L).start()
    }, 1000L)
    onHandler(next)
}
