/*
 * Shared cubic Bézier path interpolators for Android view animations.
 */
package animation2

import android.view.animation.PathInterpolator

object Interpolators {

    val m3ES = PathInterpolator(0f, 0f, 1f, 1f)
    val m3S = PathInterpolator(0.4f, 0f, 0.4f, 1f)
}
