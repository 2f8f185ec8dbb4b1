package com.mobile.whitelabel.base.extension

import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space. */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view (the same as visible()). */
fun View.show() {
    visibility = View.VISIBLE
}
