/*
 * Bundles display strings and three Boolean flags; only noMinText and noMaxText must be supplied,
 * the rest default to empty or false.
 */
package com.mobile.whitelabel.models

data class FilterFormatParams(
    val noMinText: String,
    val noMaxText: String,
    val prefix: String = "",
    val textSingle: String = "",
    val textPlural: String = "",
    val studioText: String = "",
    val isBeds: Boolean = false,
    val isBath: Boolean = false,
    val isSqrt: Boolean = false
)
