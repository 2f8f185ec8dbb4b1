package app.listings.search

import app.charset.DeferredAction
import com.mobile.whitelabel.base.BaseFragment
import listings.AdapterCallback

/**
 * Runs a listing action that needs an account: at once when signed in ([hasToken]); otherwise the
 * sign-in screen of the action's screen opens instead.
 */
internal fun AdapterCallback.launchAuth(action: DeferredAction, hasToken: Boolean) {
    if (hasToken) {
        action()
    } else {
        (action.target as BaseFragment<*, *>).navigateToAuthScreen()
    }
}
