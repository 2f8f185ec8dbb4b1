package details

import app.api3.ListingApi
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC

/** One listing's details by its id. */
class ListingDetailsUseCase(private val listingApi: ListingApi) : BaseUseCase<Int, DetailsListing>() {
    override suspend fun executeOnBackground(data: Int): DetailsListing = listingApi.getRentalDetails(data)
}

/** The partner's record of a listing by its uuid; its meta carries the listing's public link. */
class ListingPublicUrlUseCase(private val listingApi: ListingApi) : BaseUseCase<String, ListingDetailsTC>() {
    override suspend fun executeOnBackground(data: String): ListingDetailsTC =
        listingApi.getListingDetails(data, "uuid", true)
}
