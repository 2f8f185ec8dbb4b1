/*
 * Sealed actions that carry one item, either to edit or to remove it.
 */
package com.mobile.whitelabel.base.pager

sealed class Actions<out T> {
    data class Edit<T>(val item: T) : Actions<T>()

    data class Remove<T>(val item: T) : Actions<T>()
}
