/*
 * Declares the authorized feed endpoints: fetching entries of one type filtered by viewed state,
 * and answering an invite with a ConnectionRequestAction body.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.feeds.ConnectionRequestAction
import com.mobile.whitelabel.models.feeds.FeedsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    /**
     * Both filters are Ints, and types[] carries exactly one value per call.
     */
    @Authorization
    @GET("feed")
    suspend fun getFeed(
        @Query("types[]") types: Int,
        @Query("is_viewed") isViewed: Int
    ): FeedsResponse

    @Authorization
    @PUT("feed/{invite_id}")
    suspend fun updateInviteStatus(
        @Path("invite_id") inviteId: Int,
        @Body action: ConnectionRequestAction
    ): FeedsResponse

    /**
     * Sends the same PUT to feed/{invite_id}, with the same body type, as updateInviteStatus.
     */
    @Authorization
    @PUT("feed/{invite_id}")
    suspend fun respondToInvite(
        @Path("invite_id") inviteId: Int,
        @Body action: ConnectionRequestAction
    ): FeedsResponse
}
