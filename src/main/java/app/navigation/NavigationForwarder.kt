/*
 * Forwards each back-gesture callback from NavigationHandler to one method of the wrapped
 * AbstractMenuReceiver. Completion goes to onStart, cancellation to onRefresh, the start event
 * wrapped in a BackEventWrapper to onBackPressed, and every progress update to onStop.
 */
package app.navigation

import backevent.BackEventWrapper
import app.bridge.AbstractMenuReceiver
import navigation.BackGestureEvent
import navigation.NavigationHandler
import navigation.NavigationInfo

class NavigationForwarder(
    val navigationTarget: AbstractMenuReceiver,
    callback: NavigationInfo
) : NavigationHandler(callback, false) {

    override fun onCompleted() {
        navigationTarget.onStart()
    }

    override fun onCancelled() {
        navigationTarget.onRefresh()
    }

    override fun onStarted(event: BackGestureEvent) {
        val openMode = BackEventWrapper(event)
        navigationTarget.onBackPressed(openMode)
    }

    override fun onProgressed(navigationEvent: BackGestureEvent) {
        val menu = navigationEvent.progress
        navigationTarget.onStop()
    }
}
