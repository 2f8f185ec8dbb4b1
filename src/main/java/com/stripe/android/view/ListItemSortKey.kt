package com.stripe.android.view

import com.mobile.whitelabel.models.rent.Transaction

/**
 * A sort key of a list item. Kind 9 is the batch checkout's second key: transactions of the same
 * date keep the order of their ids.
 */
class ListItemSortKey(private val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        9 -> (item as Transaction).id
        else -> null
    }
}
