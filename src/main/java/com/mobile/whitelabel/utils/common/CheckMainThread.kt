/*
 * Throws IllegalStateException, naming the current thread, when called from any thread other than
 * Android's main looper thread.
 */
package com.mobile.whitelabel.utils.common

import android.os.Looper

fun checkMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}
