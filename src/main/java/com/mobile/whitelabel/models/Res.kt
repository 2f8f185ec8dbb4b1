/*
 * Wraps an outcome as success data, an error response or warning text, plus a one-shot flag
 * marking whether it was handled.
 */
package com.mobile.whitelabel.models

import com.mobile.whitelabel.models.error.ErrorResponse

open class Res<T> {
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: Boolean
        @JvmName("contentIfNotHandledValue")
        get() {
            if (hasBeenHandled) {
                return false
            }
            // Reading flips the flag, so only the first read returns true.
            hasBeenHandled = true
            return true
        }

    /** The same as reading contentIfNotHandled (callers use both spellings). */
    fun getContentIfNotHandled(): Boolean = contentIfNotHandled

    data class SUCCESS<T>(val data: T) : Res<T>()
    data class ERROR<T>(val error: ErrorResponse) : Res<T>()
    data class WARNING<T>(val data: String?) : Res<T>()
}
