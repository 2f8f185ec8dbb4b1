package listings

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal

/** The listing cards of the map list for the given listing ids (Ints or their decimal strings). */
class ListingsByIdsUseCase(private val repository: ReportListingUseCase) : BaseUseCase<Any?, List<MarkerItemHorizontal>>() {
    override suspend fun executeOnBackground(data: Any?): List<MarkerItemHorizontal> =
        repository.listingsApiService.getListingsByIds((data as List<*>).map { it.toString().toInt() })
}
