/*
 * Declares the favorites endpoints. Listing takes the Authorization header value as an argument,
 * while adding and deleting carry the Authorization marker.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.favorite.ListOfFavorites
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {

    /**
     * A null limit drops the parameter from the URL, and the parameter name is sent with a capital
     * L as Limit.
     */
    @GET("rentler/tenant/rentals/favorites")
    suspend fun listFavorites(
        @Header("Authorization") secret: String,
        @Query("Limit") limit: Int?
    ): ListOfFavorites

    @Authorization
    @POST("rentler/tenant/rentals/favorites/{listing_id}")
    suspend fun addFavorite(@Path("listing_id") listingId: Int): Favorite

    /**
     * Deleting is keyed by the favorite's id, not the listing id that addFavorite takes.
     */
    @Authorization
    @DELETE("rentler/tenant/rentals/favorites/{favorite_id}")
    suspend fun deleteFavorite(@Path("favorite_id") favoriteId: Int): EmptyResponse
}
