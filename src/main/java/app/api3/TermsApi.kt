/*
 * Reads the terms policy and records acceptance of it. Only acceptTerms carries @Authorization;
 * getTermsPolicy is declared without it and takes no arguments.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.terms.TermsAcceptRequestData
import com.mobile.whitelabel.models.terms.TermsPolicyResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface TermsApi {

    @GET("terms/terms")
    suspend fun getTermsPolicy(): TermsPolicyResp

    @Authorization
    @POST("terms/accept")
    suspend fun acceptTerms(@Body body: TermsAcceptRequestData): EmptyArrayResponse

}
