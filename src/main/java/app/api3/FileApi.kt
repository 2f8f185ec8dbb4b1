/*
 * Declares the file endpoints: an authorized multipart upload, a streamed download from any URL,
 * and an authorized token deletion.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.user.image.FileResource
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileApi {

    /**
     * The part must carry its own Content-Disposition name, because the Part annotation gives
     * none.
     */
    @Authorization
    @Multipart
    @POST("v2/files")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Query("type") type: Int,
    ): FileTC

    /**
     * Has no Authorization marker, and an absolute url replaces the base URL. With Streaming the
     * body is not buffered, so the caller must read it and close it.
     */
    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody

    @Authorization
    @DELETE("files/token/{token}")
    suspend fun deleteFileToken(@Path("token") type: String): FileResource
}
