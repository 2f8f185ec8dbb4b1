/*
 * Declares the Retrofit endpoints for a renter's rental applications and the renter-profile
 * records tied to them: occupants, incomes, emergency contacts, vehicles, pets, references and
 * residences. Retrofit generates the implementation, and each suspend method sends one HTTP
 * request and returns the parsed body, throwing an HttpException on a non-2xx status. Most record
 * types follow one pattern: create with a POST to the collection, update with a PATCH by id, and
 * delete with a DELETE by id. Every method here carries the Authorization marker. The interface
 * holds no state.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyArrayResponse
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.application.ApplicationId
import com.mobile.whitelabel.models.application.ApplicationResponse
import com.mobile.whitelabel.models.application.ZeroCompletionRequest
import com.mobile.whitelabel.models.application.answer.ApplicationAnswersRequest
import com.mobile.whitelabel.models.application.apply.ApplyNowRequest
import com.mobile.whitelabel.models.application.apply.ApplyNowResponse
import com.mobile.whitelabel.models.application.details.ApplicationDetails
import com.mobile.whitelabel.models.details.Thread
import com.mobile.whitelabel.models.jsonapi.EmergencyContact
import com.mobile.whitelabel.models.jsonapi.Income
import com.mobile.whitelabel.models.jsonapi.Pet
import com.mobile.whitelabel.models.jsonapi.ReferenceContact
import com.mobile.whitelabel.models.jsonapi.BrideVel
import com.mobile.whitelabel.models.jsonapi.Residence
import com.mobile.whitelabel.models.jsonapi.Vehicle
import com.mobile.whitelabel.models.user.tenant.signature.SignatureRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApplicationApi {

    @Authorization
    @POST("applications/apply")
    suspend fun applyNow(@Body applyNowRequest: ApplyNowRequest): ApplyNowResponse

    /**
     * Each element of filter becomes its own repeated filter[statuses][] parameter, so a
     * two-element list adds the parameter twice and an empty list adds none. The include and
     * fields[...] strings are passed through as given, so the caller's strings decide which
     * related objects and attributes come back.
     */
    @Authorization
    @GET("applications")
    suspend fun listApplications(
        @Query("include") include: String,
        @Query("filter[statuses][]") filter: List<String>,
        @Query("fields[property]") propertyFields: String,
        @Query("fields[application]") applicationFields: String
    ): List<ApplicationDetails>

    /**
     * The map's keys and values are marked as already encoded, so Retrofit adds them to the URL
     * without escaping them and callers must escape reserved characters themselves. The id is an
     * Int here while signApplication and updateApplication take a String, but both become the same
     * path segment.
     */
    @Authorization
    @GET("applications/{application_id}")
    suspend fun getApplication(
        @Path("application_id") applicationId: Int,
        @QueryMap(encoded = true) query: Map<String, String>
    ): ApplicationDetails

    /**
     * Sends the signature with PUT and returns the application as the server reports it
     * afterwards.
     */
    @Authorization
    @PUT("applications/{application_id}/sign")
    suspend fun signApplication(
        @Path("application_id") applicationId: String,
        @Body signRequest: SignatureRequest
    ): ApplicationDetails

    /**
     * The whole ApplicationDetails object is serialized as the PATCH body, so what the server
     * receives depends on how that object is written out, including any fields left unset.
     */
    @Authorization
    @PATCH("applications/{application_id}")
    suspend fun updateApplication(
        @Path("application_id") applicationId: String,
        @Body applicationDetails: ApplicationDetails
    ): ApplicationDetails

    /**
     * Success yields only an EmptyResponse, and a failed delete is thrown rather than returned.
     */
    @Authorization
    @DELETE("applications/{application_id}")
    suspend fun deleteApplication(
        @Path("application_id") applicationId: Int
    ): EmptyResponse

    /**
     * Occupants use the same ApplicationDetails model as a main application but live under
     * applications/dependents, where they are created, patched and deleted by their own id.
     */
    @Authorization
    @POST("applications/dependents")
    suspend fun createOccupant(
        @Body occupant: ApplicationDetails
    ): ApplicationDetails

    @Authorization
    @PATCH("applications/dependents/{application_id}")
    suspend fun updateOccupant(
        @Path("application_id") applicationId: Int,
        @Body application: ApplicationDetails
    ): ApplicationDetails

    @Authorization
    @DELETE("applications/dependents/{application_id}")
    suspend fun deleteOccupant(
        @Path("application_id") applicationId: Int
    ): EmptyResponse

    /**
     * Each renter_profiles record below is sent and returned as the same model type. Update takes
     * the id as a String and delete takes it as an Int, but Retrofit writes either as text into
     * the path, so "42" and 42 address the same record.
     */
    @Authorization
    @POST("renter_profiles/incomes")
    suspend fun createIncome(
        @Body income: Income
    ): Income

    @Authorization
    @PATCH("renter_profiles/incomes/{income_id}")
    suspend fun updateIncome(
        @Path("income_id") incomeId: String,
        @Body income: Income
    ): Income

    @Authorization
    @DELETE("renter_profiles/incomes/{income_id}")
    suspend fun deleteIncome(
        @Path("income_id") incomeId: Int
    ): EmptyResponse

    @Authorization
    @POST("renter_profiles/emergency_contacts")
    suspend fun createEmergencyContact(
        @Body emergencyContact: EmergencyContact
    ): EmergencyContact

    @Authorization
    @PATCH("renter_profiles/emergency_contacts/{emergency_contact_id}")
    suspend fun updateEmergencyContact(
        @Path("emergency_contact_id") emergencyContactId: String,
        @Body emergencyContact: EmergencyContact
    ): EmergencyContact

    @Authorization
    @DELETE("renter_profiles/emergency_contacts/{emergency_contact_id}")
    suspend fun deleteEmergencyContact(
        @Path("emergency_contact_id") emergencyContactId: Int
    ): EmptyResponse

    @Authorization
    @POST("renter_profiles/vehicles")
    suspend fun createVehicle(
        @Body vehicle: Vehicle
    ): Vehicle

    @Authorization
    @PATCH("renter_profiles/vehicles/{vehicle_id}")
    suspend fun updateVehicle(
        @Path("vehicle_id") vehicleId: String,
        @Body vehicle: Vehicle
    ): Vehicle

    @Authorization
    @DELETE("renter_profiles/vehicles/{vehicle_id}")
    suspend fun deleteVehicle(
        @Path("vehicle_id") vehicleId: Int
    ): EmptyResponse

    @Authorization
    @POST("renter_profiles/pets")
    suspend fun createPet(
        @Body pet: Pet
    ): Pet

    @Authorization
    @PATCH("renter_profiles/pets/{pet_id}")
    suspend fun updatePet(
        @Path("pet_id") petId: String,
        @Body pet: Pet
    ): Pet

    @Authorization
    @DELETE("renter_profiles/pets/{pet_id}")
    suspend fun deletePet(
        @Path("pet_id") petId: Int
    ): EmptyResponse

    @Authorization
    @POST("renter_profiles/references")
    suspend fun createReference(
        @Body referenceContact: ReferenceContact
    ): ReferenceContact

    @Authorization
    @PATCH("renter_profiles/references/{reference_id}")
    suspend fun updateReference(
        @Path("reference_id") referenceId: String,
        @Body referenceContact: ReferenceContact
    ): ReferenceContact

    @Authorization
    @DELETE("renter_profiles/references/{reference_id}")
    suspend fun deleteReference(
        @Path("reference_id") referenceId: Int
    ): EmptyResponse

    @Authorization
    @POST("renter_profiles/residences")
    suspend fun createResidence(
        @Body residence: Residence
    ): Residence

    @Authorization
    @PATCH("renter_profiles/residences/{residence_id}")
    suspend fun updateResidence(
        @Path("residence_id") residenceId: String,
        @Body residence: Residence
    ): Residence

    @Authorization
    @DELETE("renter_profiles/residences/{residence_id}")
    suspend fun deleteResidence(
        @Path("residence_id") petId: Int
    ): EmptyResponse

    /**
     * Patches the renter profile itself, addressed by its id in the path, with a BrideVel body,
     * and returns the updated BrideVel.
     */
    @Authorization
    @PATCH("renter_profiles/{renter_profile_id}")
    suspend fun updateBrideVel(
        @Path("renter_profile_id") applicationId: Int,
        @Body brideVel: BrideVel
    ): BrideVel

    /**
     * The path holds a landlord request's id, not an application id, and the reply is an
     * EmptyArrayResponse, so success carries no data.
     */
    @Authorization
    @PUT("applications/information_requests/{landlord_request_id}/complete")
    suspend fun completeInformationRequest(
        @Path("landlord_request_id") landlordRequestId: String,
        @Body completionRequest: ZeroCompletionRequest
    ): EmptyArrayResponse

    /**
     * The path segment is an invitation token, which Retrofit URL-encodes before placing it in the
     * path.
     */
    @Authorization
    @PATCH("tenant/applications/invitations/{application_token}/claim")
    suspend fun claimInvitation(
        @Path("application_token") applicationId: String
    ): ApplicationId

    /**
     * Sends no body, so the request carries only the application id.
     */
    @Authorization
    @PUT("applications/{application_id}/submit")
    suspend fun submitApplication(
        @Path("application_id") applicationId: String
    ): EmptyArrayResponse

    /**
     * Both values go out as plain query parameters: pageNumber 2 with pageSize 20 gives
     * ?page=2&take=20.
     */
    @Authorization
    @GET("tenant/applications")
    suspend fun listTenantApplications(
        @Query("page") pageNumber: Int,
        @Query("take") pageSize: Int
    ): ApplicationResponse

    /**
     * A bodiless PUT on the application's thread path that returns the Thread.
     */
    @Authorization
    @PUT("applications/{application_id}/thread")
    suspend fun openThread(
        @Path("application_id") applicationId: String
    ): Thread

    /**
     * Answers travel in their own request rather than through updateApplication, and nothing
     * updated is returned.
     */
    @Authorization
    @PUT("applications/{application_id}/answers")
    suspend fun updateApplicationAnswers(
        @Path("application_id") applicationId: String,
        @Body applicationAnswerRequest: ApplicationAnswersRequest
    ): EmptyArrayResponse
}
