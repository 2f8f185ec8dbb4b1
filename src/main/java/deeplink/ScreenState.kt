package deeplink

import android.net.Uri

/**
 * A source of incoming deep links: whoever owns [callback] is handed each link's target URI.
 */
interface ScreenState {
    var callback: ((Uri) -> Unit)?
}
