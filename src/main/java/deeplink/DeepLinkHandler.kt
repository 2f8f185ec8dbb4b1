/*
 * Handles a found deep link by reading its "link" string and parsing it as a URI. It then takes
 * that URI's "af_web_dp" query parameter, parses it too, and passes the result to the router's
 * callback.
 */
package deeplink

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

internal class DeepLinkHandler(
    private val owner: DeepLinkRouter
) : DeepLinkListener {

    override fun onDeepLinking(res: DeepLinkResult) {
        // Any status other than FOUND is dropped without a call.
        if (res.status == DeepLinkResult.Status.FOUND) {
            val isShortLink =
                res.deepLink?.getStringValue("link")
            val shortLinkUri = isShortLink?.let {
                DeepLinkRouter.parseUri(it)
            }
            // The web deep link travels in the link's "af_web_dp" parameter.
            val fullLink = shortLinkUri?.getQueryParameter("af_web_dp")
            val isValidUri = fullLink?.let {
                DeepLinkRouter.parseUri(it)
            }
            // A null at any step (no deep link, no "link" value, no parameter, no parsed URI) ends
            // here without a call; a null callback also means nothing is invoked.
            if (isValidUri != null) {
                owner.callback?.invoke(isValidUri)
            }
        }
    }
}
