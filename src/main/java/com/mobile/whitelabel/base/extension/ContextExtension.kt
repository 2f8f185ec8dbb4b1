/*
 * Context and fragment helpers for the clipboard and the soft keyboard. The keyboard helpers go
 * through InputMethodManager, and the show helper waits briefly so the view can take focus first.
 */
package com.mobile.whitelabel.base.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Context.copyToClipboard(text: CharSequence) {
    // If the clipboard service is unavailable, nothing is copied.
    getSystemService(ClipboardManager::class.java)?.let {
        val clipData = ClipData.newPlainText("", text)

        it!!.setPrimaryClip(clipData)
    }
}

fun Context.hideKeyboard(view: View) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus and the keyboard request run 100 ms later on the view's message queue.
    view.postDelayed({
        view.requestFocus()
        inputManager.showSoftInput(view, 0)
    }, 100L)
}

/** The fragment's form of [Context.showKeyboard]. */
fun Fragment.showKeyboard(view: View) = requireContext().showKeyboard(view)
