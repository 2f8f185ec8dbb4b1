package util

import android.view.View
import android.view.ViewParent
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's view helpers reached as HelperUtils.x. (The library code that stood in this file
 * under obfuscated names, executors, key attestation, ASN.1, coroutine and dependency-cycle
 * helpers, text segmentation, is in HelperUtilsLibraryCopies.kt, outside the build.)
 */
abstract class HelperUtils {
    abstract fun getDescription(): String

    companion object {
        fun findTextInputLayout(textView: TextView): TextInputLayout? {
            var parent: ViewParent? = textView.parent
            while (true) {
                if (!(parent is View)) {
                    return null
                }
                // Returns the nearest TextInputLayout ancestor, which need not be the direct
                // parent. The search ends at the first parent that is not a View, or at null.
                if (parent is TextInputLayout) {
                    return parent
                }
                parent = parent.parent
            }
        }

        /** The same lookup, under the name the form screens call it by. */
        fun getTextInputLayout(textView: TextView): TextInputLayout? = findTextInputLayout(textView)
    }
}
