/*
 * Declares the authorized income-verification endpoints: listing with status filters and field
 * selections, fetching one record, patching it, submitting it, and downloading its report as a raw
 * body. The single-record calls all address a record by its id, given as a String path segment.
 * The include and fields[...] parameters select which related objects and attributes the server
 * returns.
 */
package app.api3

import app.permission.Authorization
import com.mobile.whitelabel.models.application.incomeverifications.ApplicationLanvoZo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.Query

interface LanvoZoApi {
    /**
     * The two list parameters repeat their query name once per element, so an empty
     * fieldsApplicationRules list leaves fields[application_rules] out entirely.
     */
    @Authorization
    @GET("applications/income-verification")
    suspend fun listIncomeVerifications(
        @Query("filter[statuses][]") filterStatuses: List<String>,
        @Query("fields[application_income_verification]") fieldsApplicationLanvoZo: String,
        @Query("fields[user]") fieldsUser: String,
        @Query("fields[property]") fieldsProperty: String,
        @Query("fields[application_rules]") fieldsApplicationRules: List<String>,
        @Query("fields[units]") fieldsUnits: String,
        @Query("include") include: String,
    ): List<ApplicationLanvoZo>

    @Authorization
    @PATCH("applications/income-verification/{income_verification_id}")
    suspend fun updateLanvoZo(
        @Path("income_verification_id") lanvoZoId: String,
        @Body payload: ApplicationLanvoZo
    ): ApplicationLanvoZo

    @Authorization
    @PUT("applications/income-verification/{income_verification_id}/submit")
    suspend fun submitLanvoZo(
        @Path("income_verification_id") lanvoZoId: String,
    ): ApplicationLanvoZo

    /**
     * The report comes back as a ResponseBody without Streaming, so Retrofit buffers it fully in
     * memory first. The caller should still close it.
     */
    @Authorization
    @GET("applications/income-verification/{income_verification_id}/report")
    suspend fun getLanvoZoReport(
        @Path("income_verification_id") lanvoZoId: String,
    ): ResponseBody

    /**
     * The path placeholder here is {id} rather than {income_verification_id}, but it takes the
     * same record id.
     */
    @Authorization
    @GET("applications/income-verification/{id}")
    suspend fun getLanvoZo(
        @Path("id") id: String,
        @Query("fields[application_income_verification]") fieldsapplicationincomeverification: String,
        @Query("fields[file]") fieldsFile: String,
        @Query("include") include: String,
    ): ApplicationLanvoZo
}
