package app.sources

import androidx.paging.PagingSource
import app.listings.ReportListingUseCase
import app.paging2.ListingPagingSource

/**
 * Builds a fresh paging source each time the pager asks; [kind] picks which.
 * Kind 3: the search's listings, through the listings API of [target] (a ReportListingUseCase)
 * for the area and filters in its data store.
 */
class PagingSourceFactory(
    private val target: Any,
    private val kind: Int,
) : () -> PagingSource<Int, Any> {

    override fun invoke(): PagingSource<Int, Any> = when (kind) {
        3 -> {
            val repository = target as ReportListingUseCase
            ListingPagingSource(repository.listingsApiService, repository.dataStore)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
