/*
 * Fetches one listing's details by passing the input id unchanged to getRentalDetails on the
 * background call.
 */
package listings

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.DetailsListing

/** A listing's details by its id. */
class ListingsDetailUseCase(private val repository: ReportListingUseCase) : BaseUseCase<Int, DetailsListing>() {
    override suspend fun executeOnBackground(data: Int): DetailsListing =
        repository.listingsApiService.getRentalDetails(data)
}
