/*
 * A row value: raw text, a resource id, or resource with arguments.
 */
package com.mobile.whitelabel.models

sealed class RowValue {
    data class String(val text: CharSequence) : RowValue()
    data class StringRes(val resId: Int) : RowValue()
    data class StringResWithArgs(val data: ResWithArgs?) : RowValue()
}
