package listings

import app.listings.ReportListingUseCase
import app.ui.support.AppUtils
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mapbox.MarkerItem

/**
 * The map's price markers: every listing inside the stored search box that matches the stored
 * quick and more filters, at most MARKER_LIMIT of them. The input is unused.
 */
class ListingsMapUseCase(private val repository: ReportListingUseCase) : BaseUseCase<Any?, List<MarkerItem>>() {
    override suspend fun executeOnBackground(data: Any?): List<MarkerItem> {
        val dataStore = repository.dataStore
        val bounds = dataStore.getBoundBox()
        return repository.listingsApiService.searchPoints(
            bounds.west(),
            bounds.south(),
            bounds.east(),
            bounds.north(),
            dataStore.getQuickFilters().rentalType,
            AppUtils.buildFilterMap(dataStore),
            MARKER_LIMIT
        )
    }

    companion object {
        const val MARKER_LIMIT = 5000
    }
}
