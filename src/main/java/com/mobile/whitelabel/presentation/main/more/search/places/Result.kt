package com.mobile.whitelabel.presentation.main.more.search.places

import android.app.Activity
import com.mobile.whitelabel.models.error.ErrorResponse
import com.mobile.whitelabel.models.error.ErrorStatus
import com.mobile.whitelabel.presentation.auth.AuthActivity
import android.content.Intent

/** The state of a my-places request: running (with or without progress), done, or failed. */
sealed class Result<out T> {
    /** The request runs; [showProgress] asks the screen to show progress in place of its content. */
    class Loading(val showProgress: Boolean) : Result<Nothing>()

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: ErrorResponse) : Result<Nothing>()
}

/**
 * Handles what the whole app handles the same way: an expired session (UNAUTHORIZED) opens the
 * sign-in screen. Gives the error back for the screen to report.
 */
fun ErrorResponse.handle(activity: Activity): ErrorResponse {
    if (errorStatus == ErrorStatus.UNAUTHORIZED) {
        activity.startActivity(Intent(activity, AuthActivity::class.java))
    }
    return this
}
