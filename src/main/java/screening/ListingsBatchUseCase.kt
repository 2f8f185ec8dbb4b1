/*
 * Fetches the listing cards for a list of listing ids from the listings API.
 */
package screening

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal

/** The listing cards for a batch of listing ids. */
class ListingsBatchUseCase(private val repository: ReportListingUseCase) : BaseUseCase<List<Int>, List<MarkerItemHorizontal>>() {
    /**
     * The id list is passed unchanged, so its order and any duplicates are left to
     * getListingsByIds.
     */
    override suspend fun executeOnBackground(data: List<Int>): List<MarkerItemHorizontal> =
        repository.listingsApiService.getListingsByIds(data)
}
