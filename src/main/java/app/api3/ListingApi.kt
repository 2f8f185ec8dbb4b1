/*
 * Declares the Retrofit endpoints for rental listings: a bounded map search that yields paged
 * listings or marker points, lookups by id, two detail fetches, and posts for leads, tours,
 * questions and reports. Each suspend call must run in a coroutine and returns the parsed body,
 * and a non-2xx reply surfaces as an exception. searchRentals and searchPoints take the same
 * bounds, types and filter map, so one filter set can drive both the list and the map.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.Data
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.details.DetailsListing
import com.mobile.whitelabel.models.details.SendMessageSyndicateRequest
import com.mobile.whitelabel.models.details.SendQuestionRequest
import com.mobile.whitelabel.models.details.SendQuestionResponse
import com.mobile.whitelabel.models.jsonapi.ListingDetailsTC
import com.mobile.whitelabel.models.mapbox.MarkerItem
import com.mobile.whitelabel.models.mapbox.MarkerItemHorizontal
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ListingApi {

    /**
     * Bounds are ordered south-west longitude, south-west latitude, north-east longitude,
     * north-east latitude. A box from longitude -112.1, latitude 40.6 to -111.8, 40.8 therefore
     * sends Bounds[0]=-112.1 through Bounds[3]=40.8. Each entry in types becomes its own
     * PropertyTypes[] parameter, and an empty list adds none. paramsMap is marked encoded, so its
     * keys and values are sent as given and must already be URL-encoded.
     */
    @GET("rentler/tenant/rentals/search")
    suspend fun searchRentals(
        @Query("Bounds[0]") southWestLongitude: Double,
        @Query("Bounds[1]") southWestLatitude: Double,
        @Query("Bounds[2]") northEastLongitude: Double,
        @Query("Bounds[3]") northEastLatitude: Double,
        @Query("PropertyTypes[]") types: List<String>,
        @QueryMap(encoded = true) paramsMap: HashMap<String, Any>,
        @Query("Page") pageNumber: Int,
        @Query("Limit") pageSize: Int
    ): Data<DetailsListing>

    @GET("rentler/tenant/rentals/search/points")
    suspend fun searchPoints(
        @Query("Bounds[0]") southWestLongitude: Double,
        @Query("Bounds[1]") southWestLatitude: Double,
        @Query("Bounds[2]") northEastLongitude: Double,
        @Query("Bounds[3]") northEastLatitude: Double,
        @Query("PropertyTypes[]") types: List<String>,
        @QueryMap(encoded = true) paramsMap: HashMap<String, Any>,
        @Query("Limit") limit: Int
    ): List<MarkerItem>

    /**
     * Each id becomes a separate ids[] parameter, so ids 5 and 9 give two entries.
     */
    @GET("rentler/tenant/rentals/ids")
    suspend fun getListingsByIds(
        @Query("ids[]") listingIds: List<Int>
    ): List<MarkerItemHorizontal>

    @GET("rentler/tenant/rentals/{listing_id}")
    suspend fun getRentalDetails(
        @Path("listing_id") listingId: Int
    ): DetailsListing

    @Authorization(canUnauthorized = true)
    @POST("rentler/leads")
    suspend fun sendLead(@Body request: SendMessageSyndicateRequest): EmptyResponse

    @Authorization
    @GET("listings/{listing_id}")
    suspend fun getListingDetails(
        @Path("listing_id") listingId: String,
        @Query("fields[listings]") fields: String,
        @Query("rejectPureError") rejectPureError: Boolean
    ): ListingDetailsTC

    /**
     * Takes the same body and returns the same type as askQuestion; only the tours path segment
     * differs.
     */
    @Authorization(canUnauthorized = true)
    @POST("v1/listings/{partner_listing_id}/tours")
    suspend fun bradeNix(
        @Path("partner_listing_id") partnerListingId: String,
        @Body request: SendQuestionRequest
    ): SendQuestionResponse

    @Authorization(canUnauthorized = true)
    @POST("v1/listings/{partner_listing_id}/questions")
    suspend fun askQuestion(
        @Path("partner_listing_id") partnerListingId: String,
        @Body request: SendQuestionRequest
    ): SendQuestionResponse

    @Authorization
    @FormUrlEncoded
    @POST("v1/listings/{uuid}/reports")
    suspend fun reportListing(
        @Path("uuid") uuid: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("report_type") type: Int,
        @Field("message") message: String,
        @Field("g-recaptcha-response") captchaResponse: String,
        @Field("g-recaptcha-event") captchaEvent: String,
        @Field("g-recaptcha-platform") captchaPlatform: String
    ): EmptyArrayResponse

}
