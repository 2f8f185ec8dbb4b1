package recentlyviewed

import app.listings.ReportListingUseCase
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.SendMessageSyndicateRequest
import com.mobile.whitelabel.models.EmptyResponse

/** Sends a lead (a message about a listing) to the listing's syndicate. */
class ListingsCacheUseCase(private val repository: ReportListingUseCase) :
    BaseUseCase<SendMessageSyndicateRequest, EmptyResponse>() {
    override suspend fun executeOnBackground(data: SendMessageSyndicateRequest): EmptyResponse =
        repository.listingsApiService.sendLead(data)
}
