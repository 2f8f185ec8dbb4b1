/*
 * Helpers for activities and fragments that read a device id, hide the keyboard, run the Play
 * in-app review, check connectivity and turn view clicks into coroutine collections. The review
 * path has two steps: inAppReviewInit requests review info, then handleReviewRequest launches the
 * review flow and calls reload when it ends. The click helpers collect the view's click flow and
 * run the action for each item. Activity versions collect on a new MainScope. Fragment versions
 * collect on the view lifecycle scope.
 */
package com.mobile.whitelabel.base.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.mobile.whitelabel.utils.common.filtering.throttleFirst
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("HardwareIds")
fun Activity.getUniqueId(): String {
    // The ANDROID_ID setting goes through toMd5, and an empty string is returned when the setting
    // reads null.
    return Settings.Secure.getString(
        this.contentResolver,
        Settings.Secure.ANDROID_ID
    )?.toMd5() ?: ""
}

/**
 * When nothing has focus, a new View built on this activity is passed on instead.
 */
fun Activity.hideKeyboard() = hideKeyboard(currentFocus ?: View(this))

fun Activity.inAppReviewInit(
    reload: () -> Unit,
    errorProcessing: (Function0<Unit>) -> Unit,
    onFinish: () -> Unit = {}
) {
    // onFinish runs as soon as the request is queued, before its result arrives, while reload
    // waits for the review flow to complete.
    val manager = ReviewManagerFactory.create(applicationContext)
    val request = manager.requestReviewFlow()
    request.addOnCompleteListener { handleReviewRequest(manager, this, reload, it) }
    onFinish()
}

private fun handleReviewRequest(
    manager: ReviewManager,
    activity: Activity,
    function: () -> Unit,
    request: Task<ReviewInfo>
) {
    // On a failed request only the stack trace is printed, so neither the review flow nor reload
    // runs.
    if (request.isSuccessful) {
        val reviewInfo = request.result

        val flow = manager.launchReviewFlow(activity, reviewInfo)
        // reload runs once the launched review flow task completes.
        flow.addOnCompleteListener {
            function()
        }
    } else {
        request.exception?.printStackTrace()
    }
}

fun Activity.isInternetAvailable(): Boolean {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Having no active network, or no capabilities for it, gives false.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    // Only Wi-Fi, cellular and Ethernet transports count, so a network with any other transport
    // alone gives false.
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun Activity.click(view: View, clickPerformance: () -> Unit) {
    view.clicks()
        .onEach { clickPerformance() }
        .launchIn(MainScope())
}


/**
 * This is the same as the plain version, except that clicks first pass through throttleFirst with
 * throttleTime.
 */
fun Activity.click(view: View, throttleTime: Long, clickPerformance: () -> Unit) {
    view.clicks()
        .throttleFirst(throttleTime)
        .onEach { clickPerformance() }
        .launchIn(MainScope())
}

/**
 * viewLifecycleOwner must exist when this is called, so it belongs after the fragment view is
 * created, and collection ends when that view is destroyed.
 */
fun Fragment.click(view: View, clickPerformance: () -> Unit) {
    view.clicks()
        .onEach { clickPerformance() }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

fun Fragment.click(view: View, throttleTime: Long, clickPerformance: () -> Unit) {
    view.clicks()
        .throttleFirst(throttleTime)
        .onEach { clickPerformance() }
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * Nothing happens when the fragment has no view or no context.
 */
fun Fragment.hideKeyboard() {
    view?.let { context?.hideKeyboard(it) }
}
