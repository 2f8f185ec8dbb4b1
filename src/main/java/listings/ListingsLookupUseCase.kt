package listings

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC

/** A listing of the app's own API by its id, with the attributes named in the pair's second. */
class ListingsLookupUseCase(private val repository: ReportListingUseCase) :
    BaseUseCase<Pair<String, String>, ListingDetailsTC>() {
    override suspend fun executeOnBackground(data: Pair<String, String>): ListingDetailsTC =
        repository.listingsApiService.getListingDetails(data.first, data.second, false)
}
