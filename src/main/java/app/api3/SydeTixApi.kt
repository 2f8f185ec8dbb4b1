/*
 * Declares the Retrofit endpoints for tenant publications and their comments: paged search, a
 * single fetch, and posting, paging and deleting comments. Comments are listed by post_id as a
 * query parameter but deleted by post_id as a path segment.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.pb.ListOfSydeTixCommentsResponse
import com.mobile.whitelabel.models.pb.ListOfSydeTixResponse
import com.mobile.whitelabel.models.pb.SydeTix
import com.mobile.whitelabel.models.pb.SydeTixCommentRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SydeTixApi {

    @Authorization
    @GET("tenant/publications")
    suspend fun searchPublications(
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int,
        @Query("q") search: String
    ): ListOfSydeTixResponse

    /**
     * The threadId argument fills the {id} path segment.
     */
    @Authorization
    @GET("tenant/publications/{id}")
    suspend fun getPublication(
        @Path("id") threadId: Int
    ): SydeTix

    /**
     * The reply to posting a comment parses as a SydeTix, not as a comment.
     */
    @Authorization
    @POST("tenant/publications/comments")
    suspend fun postComment(
        @Body comment: SydeTixCommentRequest
    ): SydeTix

    /**
     * Paged with the same page and take keys as searchPublications.
     */
    @Authorization
    @GET("tenant/publications/comments")
    suspend fun getComments(
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int,
        @Query("post_id") postId: Int
    ): ListOfSydeTixCommentsResponse

    @Authorization
    @DELETE("tenant/publications/comments/{post_id}")
    suspend fun deleteComment(
        @Path("post_id") postId: Int
    ): EmptyResponse
}
