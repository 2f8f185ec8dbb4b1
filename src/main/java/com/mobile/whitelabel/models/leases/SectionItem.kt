/*
 * Sealed item type distinguishing Header entries from Data entries wrapping one Client.
 */
package com.mobile.whitelabel.models.leases

import com.mobile.whitelabel.models.jsonapi.transaction.Client

sealed class SectionItem {
    data class Header(val data: Pair<Int, Int?>) : SectionItem()
    data class Data(val data: Client) : SectionItem()
}
