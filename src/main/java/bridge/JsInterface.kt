package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/**
 * The object a signing page's scripts reach under the name "Android": [sendWithCallBack] carries a
 * message about a field, [sendReady] tells that the page has loaded. Both are called on the
 * WebView's script thread and handed on to the main thread.
 */
class JsInterface(
    private val onMessage: (String) -> Unit,
    private val onReady: () -> Unit,
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun sendWithCallBack(message: String) {
        mainHandler.post { onMessage(message) }
    }

    @JavascriptInterface
    fun sendReady() {
        mainHandler.post { onReady() }
    }
}
