package com.mobile.whitelabel.presentation

import android.view.View
import org.junit.Assert.assertTrue

/** Fails unless [views] are laid out one below the other, in the order given (the order a screen is read). */
fun assertReadsDown(vararg views: View) {
    val tops = views.map { v -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
    assertTrue("tops $tops", tops.zipWithNext().all { (a, b) -> a < b })
}
