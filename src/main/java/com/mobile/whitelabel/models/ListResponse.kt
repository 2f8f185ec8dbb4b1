/*
 * Holds either a produced item or an exception, each tagged with an index.
 */
package com.mobile.whitelabel.models

sealed class ListResponse<out T> {
    data class VALUE<out T>(val item: T, val index: Int) : ListResponse<T>()
    data class ERROR<out T>(val e: Exception, val index: Int) : ListResponse<T>()
}
