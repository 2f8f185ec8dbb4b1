package switcher

import android.view.View
import android.view.ViewGroup

/**
 * One of several states that share a content container: show() makes the container visible and
 * runs onShow (which sets the state's own views); hide() hides the container.
 */
class ContentSwitcher(private val container: ViewGroup) {
    var onShow: (() -> Unit)? = null

    fun show() {
        container.visibility = View.VISIBLE
        onShow?.invoke()
    }

    fun hide() {
        container.visibility = View.GONE
    }
}
