/*
 * Retrofit endpoints for payment verification: check whether landlords require it, start it, open
 * a session for a document type, and set a user's status through a /testing path. Every method
 * suspends and returns the parsed body, so callers must run it inside a coroutine.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.verification.ResponseDoneVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseNeedVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseStatusVerificationPayment
import com.mobile.whitelabel.models.verification.ResponseVerificationPayment
import com.mobile.whitelabel.models.verification.TypeOfDocument
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VerificationApi {

    /**
     * Retrofit sends one query pair per list element, so [3, 7] goes out as
     * landlord_id[]=3&landlord_id[]=7; an empty list sends no landlord parameter.
     */
    @Authorization
    @POST("/verification")
    suspend fun startVerification(
        @Query("landlord_id[]") landlordId: List<Int>
    ): ResponseDoneVerificationPayment

    @Authorization
    @GET("/verification/check")
    suspend fun checkVerificationNeeded(
        @Query("landlord_id[]") landlordId: List<Int>
    ): ResponseNeedVerificationPayment

    @Authorization
    @POST("/verification/sessions")
    suspend fun createVerificationSession(
        @Body type: TypeOfDocument
    ): ResponseVerificationPayment

    //dev
    @Authorization
    @PUT("/testing/verification/{user_id}/status")
    suspend fun updateVerificationStatus(
        @Path("user_id") userId: Int,
        @Body type: ResponseStatusVerificationPayment
    ): EmptyArrayResponse
}
