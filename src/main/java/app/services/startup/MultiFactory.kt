package app.services.startup

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The window-insets listener the edge-to-edge callbacks put on a third-party screen's content
 * (kind 17). (The other roles this merged class had, library code, are in
 * MultiFactoryLibraryCopies.kt, outside the build.)
 */
public class MultiFactory(public val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the view by the insets for this type mask and returns the same insets object
        // unchanged.
        val padding = insets.getInsets(7 or 512)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        return insets
    }
}
