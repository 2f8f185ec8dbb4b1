/*
 * Declares the authorized apply-invitation endpoints: listing invitations, accepting, declining or
 * cancelling one by its numeric id, and unlinking an applicant. Accepting returns an
 * ApplyNowResponse, the same type ApplicationApi.applyNow returns, while the other actions reply
 * with an empty array.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse
import com.mobile.whitelabel.models.jsonapi.ApplicationInvitation
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApplyInvitationApi {

    /**
     * include is passed through unchanged and names the related objects the server should embed.
     */
    @Authorization
    @GET("applications/apply_invitations")
    suspend fun listInvitations(@Query("include") include: String): List<ApplicationInvitation>

    @Authorization
    @PUT("applications/apply_invitations/{invitation_id}/accept")
    suspend fun acceptInvitation(@Path("invitation_id") invitationId: Int): ApplyNowResponse

    @Authorization
    @PUT("applications/apply_invitations/{invitation_id}/decline")
    suspend fun declineInvitation(@Path("invitation_id") invitationId: Int): EmptyArrayResponse

    @Authorization
    @PUT("applications/apply_invitations/{invitation_id}/cancel")
    suspend fun cancelInvitation(@Path("invitation_id") invitationId: Int): EmptyArrayResponse

    /**
     * Addressed by applicant id under applications, not under apply_invitations.
     */
    @Authorization
    @PUT("applications/{applicant_id}/unlink")
    suspend fun unlinkApplicant(@Path("applicant_id") applicantId: Int): EmptyArrayResponse
}
