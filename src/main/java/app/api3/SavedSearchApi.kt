/*
 * Lists, creates and deletes saved rental searches under one base path, with every call marked
 * @Authorization. Listing takes a sparse-fieldset string and a numeric limit.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.jsonapi.SavedSearch
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SavedSearchApi {

    @Authorization
    @GET("rentler/tenant/rentals/search/saved_searches")
    suspend fun getSavedSearches(
        @Query("fields[saved_search]") fields: String,
        @Query("filter[limit]") limit: Int
    ): List<SavedSearch>

    @Authorization
    @POST("rentler/tenant/rentals/search/saved_searches")
    suspend fun createSavedSearch(@Body saveSearch: SavedSearch): SavedSearch

    @Authorization
    @DELETE("rentler/tenant/rentals/search/saved_searches/{id_saved_search}")
    suspend fun deleteSavedSearch(
        @Path("id_saved_search") savedSearchId: String?
    ): EmptyResponse

}
