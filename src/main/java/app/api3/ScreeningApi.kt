/*
 * Retrofit calls for tenant screenings: listing reports, a verification round that fetches
 * questions and submits answers, fetching or cancelling one screening, and submitting requested
 * information. Every method is marked @Authorization. The calls share no state; each is addressed
 * only by the integer id placed in its path.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.screening.Screening
import com.mobile.whitelabel.models.screening.ScreeningReport
import com.mobile.whitelabel.models.screening.verify.info.ProvideInformation
import com.mobile.whitelabel.models.screening.verify.info.RequestProvideInformation
import com.mobile.whitelabel.models.screening.verify.questions.Answers
import com.mobile.whitelabel.models.screening.verify.questions.Questions
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ScreeningApi {

    /**
     * requiresActions is written into the query as true or false.
     */
    @Authorization
    @GET("tenant/screenings")
    suspend fun getScreenings(@Query("requires_actions") requiresActions: Boolean): List<ScreeningReport>

    @Authorization
    @POST("tenant/screenings/{screening_id}/trans_union/renter_verifications")
    suspend fun getVerificationQuestions(@Path("screening_id") screeningId: Int): Questions

    /**
     * The argument named screeningId fills the {questions_id} segment, not a screening path, and
     * the Answers object is sent as the PUT body.
     */
    @Authorization
    @PUT("tenant/trans_union/renter_verifications/{questions_id}/submit")
    suspend fun submitVerificationAnswers(
        @Path("questions_id") screeningId: Int,
        @Body answers: Answers
    ): EmptyArrayResponse

    /**
     * This is the only call under the v2/ prefix. include and fields are dropped from the URL when
     * null.
     */
    @Authorization
    @GET("v2/screenings/{screening_id}")
    suspend fun getScreening(
        @Path("screening_id") screeningId: Int,
        @Query("include") include: String?,
        @Query("fields[screening]") fields: String?
    ): Screening

    /**
     * Cancels with a bodyless PUT; the id in the path is the only input.
     */
    @Authorization
    @PUT("screenings/{screening_id}/cancel")
    suspend fun cancelScreening(@Path("screening_id") screeningId: Int): EmptyArrayResponse

    @Authorization
    @PUT("tenant/screenings/{screening_id}/submit")
    suspend fun submitProvideInformation(
        @Path("screening_id") screeningId: Int,
        @Body provideInfo: RequestProvideInformation
    ): ProvideInformation

}
