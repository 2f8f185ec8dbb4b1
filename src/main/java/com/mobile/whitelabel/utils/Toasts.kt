package com.mobile.whitelabel.utils

import android.content.Context
import android.widget.Toast

/** Short toasts for the outcome of a user action: a plain note, a success, a failure. */
fun Context.showToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.showSuccessToast(message: String?) = showToast(message)

fun Context.showErrorToast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
