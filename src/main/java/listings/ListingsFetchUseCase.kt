/*
 * Each call reads the stored bounding box and filters anew, so every page uses the search area and
 * filters stored at that moment.
 */
package listings

import app.listings.ReportListingUseCase
import app.ui.support.AppUtils
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.Data
import com.mobile.whitelabel.models.details.DetailsListing

/** One page (the input, from 1) of the listings inside the stored search box that match the stored filters. */
class ListingsFetchUseCase(private val repository: ReportListingUseCase) : BaseUseCase<Int, Data<DetailsListing>>() {
    override suspend fun executeOnBackground(data: Int): Data<DetailsListing> {
        val dataStore = repository.dataStore
        val bounds = dataStore.getBoundBox()
        // The box is passed as west, south, east and north, in that order, followed by the rental
        // type, the filter map, the page and PAGE_SIZE.
        return repository.listingsApiService.searchRentals(
            bounds.west(),
            bounds.south(),
            bounds.east(),
            bounds.north(),
            dataStore.getQuickFilters().rentalType,
            AppUtils.buildFilterMap(dataStore),
            data,
            PAGE_SIZE
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
