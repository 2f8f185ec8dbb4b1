/*
 * Shows either an HTML string or a URL in a WebView that the subclass supplies. onViewReady sets
 * up the WebView, then calls configureScreen, then loads content. If neither kind of content was
 * set by then and htmlContentLiveData returns a LiveData, the first value it emits decides the
 * result: success data is loaded as HTML, and an error goes to onLiveDataError. The two setters
 * keep htmlData and url exclusive. When a page finishes loading, the progress view is hidden and
 * the WebView is shown.
 */
package com.mobile.whitelabel.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.mobile.whitelabel.base.extension.isInternetAvailable
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.error.ErrorResponse
import kotlin.reflect.KClass
import androidx.viewbinding.ViewBinding

abstract class BaseWebActivity<VB :ViewBinding , VM :ViewModel>(viewModelClass : KClass<VM>)  : BaseActivity<VB , VM>(viewModelClass) {

    open val baseUrl : String = "file:///android_res/"
    open val mimeType : String = "text/html"
    open val encoding : String = "UTF-8"

    private var htmlData : String? = null
    private var url : String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(wv : WebView) {
        wv.settings.javaScriptEnabled =true
        wv.clearCache(true)
        // Every link the page opens is passed to the shouldOverrideUrlLoading hook, and true is
        // returned, so the WebView never navigates by itself.
        wv.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                shouldOverrideUrlLoading(request)
                return true
            }

            // Returning true makes the WebView skip every key event and leave it to the host.
            override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                progressView()?.visibility = View.GONE
                webView().visibility = View.VISIBLE
            }
        }

    }

    open fun progressView(): View? = null
    open fun onLiveDataError(error: ErrorResponse){}
    open fun shouldOverrideUrlLoading(request: WebResourceRequest){}
    open fun htmlContentLiveData() : LiveData<out Res<*>>?= null

    open fun configureScreen(savedInstanceState: Bundle?){}



    override fun onViewReady(savedInstanceState: Bundle?) {
        setupWebView( webView())
        configureScreen(savedInstanceState)

        // Content set in configureScreen through setUrl or setHtmlData takes precedence, so the
        // LiveData is only observed when both are still null.
        if(url== null && htmlData == null && htmlContentLiveData()!= null){
            val liveData = htmlContentLiveData()
            liveData?.observe(this){
                // Observers are removed on the first emission of any type, so only one value is
                // ever handled.
                liveData.removeObservers(this)

                when(it){
                    is Res.SUCCESS<*> -> {
                        // SUCCESS data must be a String for this cast to succeed.
                        htmlData = it.data as String
                        url = null
                        loadContent()
                    }
                    is Res.ERROR<*> -> {
                        onLiveDataError(it.error)
                    }

                    else -> {}
                }
            }

        }else{
            loadContent()
        }

    }

    open fun onNoInternet(){}

    /** Finishes this screen with this number as its result code. */
    fun Int.setResultAndFinish() {
        setResult(this)
        finish()
    }

    abstract fun webView() : WebView

    open fun loadContent(){
        when{
            htmlData != null -> {
                // Relative references in the HTML resolve against baseUrl, and no history URL is
                // given.
                webView().loadDataWithBaseURL(
                    baseUrl,
                    htmlData!!,
                    mimeType,
                    encoding,
                   null
                )
            }

            url != null-> {
                // With no connection, the progress view is hidden and onNoInternet is called
                // instead of loading.
                if(isInternetAvailable()){
                    webView().loadUrl(url.toString())
                }else{
                    progressView()?.visibility = View.GONE
                    onNoInternet()
                }
            }
            else -> {
                return
            }
        }
    }


    fun getHtmlData() : String?{
        return htmlData
    }

    fun getUrl() : String?{
        return url
    }

    // Setting HTML content clears the URL, and vice versa.
    fun setHtmlData(value : String){
        htmlData = value
        url = null
    }

    fun setUrl(value : String){
        url = value
        htmlData = null
    }


}
