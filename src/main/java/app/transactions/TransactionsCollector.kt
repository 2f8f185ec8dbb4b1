package app.transactions

import androidx.paging.PagingData
import androidx.paging.map
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.details.DetailsListing
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that passes each value on to [downstream] after a change picked by [kind]; only
 * kind 16 is built (FlowWrapper 9): each page of listings gets the favourite marks of
 * [argument] (the favourites changed on the list screen), matched by listing id.
 */
class TransactionsCollector(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val argument: Any?,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            16 -> {
                val favorites = argument as ArrayList<Favorite>
                downstream.emit(
                    (value as PagingData<DetailsListing>).map { listing ->
                        favorites.firstOrNull { it.listingId == listing.listingId }
                            ?.let { listing.tenantFavoriteId = it.id }
                        listing
                    },
                )
            }
            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
