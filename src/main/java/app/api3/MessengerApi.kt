/*
 * Declares the Retrofit endpoints for message threads: listing threads three ways, paging the
 * messages in a thread, and sending, editing, deleting and marking messages read. getThreads,
 * getThreadsBySearch and getThreadsByIds share the messenger/threads path and differ only in their
 * query parameters. All three need the channel value. Message endpoints are keyed by thread_id and
 * message_id path segments.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.messages.DeleteFileRequest
import com.mobile.whitelabel.models.messages.ListOfChatsResponse
import com.mobile.whitelabel.models.messages.MessageBody
import com.mobile.whitelabel.models.messages.MessagesResponse
import com.mobile.whitelabel.models.messages.message.Message
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessengerApi {

    @Authorization
    @GET("messenger/threads")
    suspend fun getThreads(
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int,
        @Query("channel") client: String
    ): ListOfChatsResponse

    @Authorization
    @GET("messenger/threads")
    suspend fun getThreadsBySearch(
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int,
        @Query("q") searchData: String,
        @Query("channel") client: String
    ): ListOfChatsResponse

    @Authorization
    @GET("messenger/threads/{thread_id}/messages")
    suspend fun getMessages(
        @Path("thread_id") threadId: Int,
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int
    ): MessagesResponse

    /**
     * Each id becomes its own includeIds parameter, so [3, 7] sends includeIds=3&includeIds=7. An
     * empty list sends only channel.
     */
    @Authorization
    @GET("messenger/threads")
    suspend fun getThreadsByIds(
        @Query("includeIds") id: ArrayList<Int>,
        @Query("channel") client: String
    ): ListOfChatsResponse

    @Authorization
    @POST("messenger/threads/{thread_id}/messages")
    suspend fun sendMessage(
        @Path("thread_id") threadId: Int,
        @Body messageBody: MessageBody
    ): Message

    @Authorization
    @DELETE("messenger/threads/{thread_id}/messages/{message_id}")
    suspend fun deleteMessage(
        @Path("thread_id") threadId: Int,
        @Path("message_id") messageId: Int
    ): EmptyResponse

    /**
     * Uses the same path as deleteMessage plus a trailing everyone segment; both return
     * EmptyResponse.
     */
    @Authorization
    @DELETE("messenger/threads/{thread_id}/messages/{message_id}/everyone")
    suspend fun deleteMessageForEveryone(
        @Path("thread_id") threadId: Int,
        @Path("message_id") messageId: Int
    ): EmptyResponse

    /**
     * Keyed by file id rather than by thread, yet the reply parses as a Message.
     */
    @Authorization
    @POST("messenger/file/{file_id}/archive")
    suspend fun archiveFile(
        @Path("file_id") fileId: Int,
        @Body deleteFileBody: DeleteFileRequest
    ): Message

    /**
     * Uses the same path as deleteMessage, but with PUT and a MessageBody.
     */
    @Authorization
    @PUT("messenger/threads/{thread_id}/messages/{message_id}")
    suspend fun updateMessage(
        @Path("thread_id") threadId: Int,
        @Path("message_id") messageId: Int,
        @Body messageBody: MessageBody
    ): Message

    @Authorization
    @POST("messenger/threads/{thread_id}/read")
    suspend fun markThreadRead(
        @Path("thread_id") threadId: Int
    ): EmptyArrayResponse
}
