package deeplink

import android.net.Uri

/**
 * Routes deep links resolved by [DeepLinkHandler] to the one callback that
 * [DeepLinkInitializer] installs. A link that arrives while no callback is set is dropped.
 */
class DeepLinkRouter : ScreenState {

    override var callback: ((Uri) -> Unit)? = null

    companion object {
        /**
         * Null when the text is not an absolute URI (no scheme), so relative or garbled values
         * are not routed.
         */
        @JvmStatic
        fun parseUri(text: String): Uri? {
            val uri = Uri.parse(text)
            return if (uri.scheme.isNullOrEmpty()) null else uri
        }
    }
}
