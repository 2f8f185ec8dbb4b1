/*
 * Pairs an Int resource id with format arguments, defaulting to none.
 */
package com.mobile.whitelabel.models

data class ResWithArgs(
    val resId: Int,
    val args: List<Any> = listOf()
)
