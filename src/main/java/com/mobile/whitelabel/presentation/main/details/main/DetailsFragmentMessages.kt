package com.mobile.whitelabel.presentation.main.details.main

import com.google.android.material.snackbar.Snackbar
import com.mobile.whitelabel.base.BaseCachedFragment

/** Shows an error text from the view model in the screen's error dialog. */
fun BaseCachedFragment<*, *>.showComplexDialog(message: String) {
    showDialog(message = message)
}

/** Shows a short confirmation at the bottom of the screen. */
fun BaseCachedFragment<*, *>.showSnackbar(text: String) {
    view?.let { Snackbar.make(it, text, Snackbar.LENGTH_SHORT).show() }
}

/** Glide for this fragment while it is attached to an activity; null once it is not. */
fun androidx.fragment.app.Fragment.safeGlideRequestManager(): com.bumptech.glide.RequestManager? =
    if (isAdded && activity?.isFinishing == false) com.bumptech.glide.Glide.with(this) else null
