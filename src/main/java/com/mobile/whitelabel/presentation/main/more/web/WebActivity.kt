/*
 * Shows one document screen in a web view. configureScreen picks the Documents entry whose ordinal
 * matches the "view_activity" int extra, sets the title from it, and loads bundled raw HTML, the
 * entry's url or a url from the intent. While the screen is resumed and the data store holds a
 * user, it subscribes to a socket event, and it unsubscribes on pause. Each socket user-state
 * change reloads the page. A lost connection shows a dialog that closes the screen.
 */
package com.mobile.whitelabel.presentation.main.more.web

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.mobile.whitelabel.base.BaseWebActivity
import com.mobile.whitelabel.base.extension.getRawTextFile
import com.mobile.whitelabel.databinding.ActivityWebBinding
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.utils.common.Documents
import com.tenantcloud.tenant.R
import app.socket.SocketViewModel

class WebActivity : BaseWebActivity<ActivityWebBinding, SocketViewModel>(SocketViewModel::class) {

    override fun configureScreen(savedInstanceState: Bundle?) {
        // The observer is bound to this activity's lifecycle, so reloads happen only while it is
        // at least started.
        requireViewModel().socketCommunication.apply {
            userState.observe(this@WebActivity) {
                webView().reload()
            }
        }
        requireBinding().topToolbar.setNavigationIcon(R.drawable.ic_back)
        requireBinding().topToolbar.setNavigationOnClickListener { finish() }
        // With no extras, or no matching ordinal, nothing is loaded and the title stays unset.
        // With extras but no "view_activity" key, getInt returns 0, so the first Documents entry
        // is shown.
        intent.extras?.let {
            Documents.entries.find { document ->
                document.ordinal == it.getInt("view_activity")
            }?.let { document ->
                requireBinding().title.setText(document.titleRes)
                // Bundled HTML takes priority, so neither the entry's url nor the intent url is
                // used when htmlRes is set.
                document.htmlRes?.let { htmlRes ->
                    setHtmlData(resources.getRawTextFile(htmlRes))
                } ?: run {
                    // Without a bundled page or a document url, fall back to the url passed in the intent
                    document.url?.let { url ->
                        setUrl(url)
                    } ?: setUrl(intent.getStringExtra("url") ?: "https://api.rentals.example/")
                }
                return
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val socketViewModel = requireViewModel()
        // Pairs with onResume, so events arrive only while the screen is in the foreground. With
        // no user, neither the subscribe call nor this unsubscribe call is made.
        if (socketViewModel.dataStore.getUser().value != null) {
            socketViewModel.socketCommunication.unsubscribe()
        }
    }

    override fun onResume() {
        super.onResume()
        val socketViewModel = requireViewModel()
        if (socketViewModel.dataStore.getUser().value != null) {
            socketViewModel.socketCommunication.subscribeToEvents(
                SocketEvents.UTILITY_PROFIT_INTERNET_EVENT.value
            )
        }
    }

    /**
     * These two views are handed to BaseWebActivity. The progress view is the root of the included
     * pb layout.
     */
    override fun progressView(): View = requireBinding().pb.root

    override fun webView(): WebView = requireBinding().webview

    /**
     * showDialog gets finish() as its callback, so the no-connection dialog ends the screen.
     */
    override fun onNoInternet() {
        showDialog(
            error = ErrorResponse(R.string.no_internet_connection, ErrorStatus.NO_CONNECTION)
        ) { finish() }
    }
}
