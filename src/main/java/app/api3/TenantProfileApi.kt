/*
 * Reads the tenant profile with a GET and uploads a signature with a POST, both against
 * tenant/settings paths and both marked @Authorization. Neither call takes path or query
 * arguments.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.user.tenant.TenantProfile
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest
import com.mobile.whitelabel.models.user.tenant.signature.SignatureResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TenantProfileApi {

    @Authorization
    @GET("tenant/settings/profile")
    suspend fun getTenantProfile(): TenantProfile

    @Authorization
    @POST("tenant/settings/signature")
    suspend fun updateSignature(@Body data: SignatureRequest): SignatureResponse

}
