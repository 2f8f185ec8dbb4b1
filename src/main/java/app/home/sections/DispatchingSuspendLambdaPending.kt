package app.home.sections

import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

/**
 * Kind 26 of DispatchingSuspendLambda, built only by the left-out SearchMapGestureLambda (a copy
 * of the Mapbox gestures plugin), moved unchanged.
 */
internal class DispatchingSuspendLambdaPending(val target: Any?, val kind: Int) {
    fun runBody(): Any? = when (kind) {
        26 -> {
            (target as MapFragment).updateMapAfterDelay()
            Unit
        }
        else -> Unit
    }
}
