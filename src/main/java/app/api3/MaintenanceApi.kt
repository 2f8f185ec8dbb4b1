/*
 * Declares the Retrofit endpoints for maintenance requests: paged and recent listings, a single v2
 * fetch, create, update and delete, plus category and tenant-unit lookups. Listing and delete use
 * the maintenance_requests path, while create and update use maintenances. The fields[...] and
 * include strings are passed through unchanged, so callers must supply the exact text the server
 * expects.
 */
package app.api3

import app.maintenance2.MaintenanceRequestsPage
import app.permission.Authorization
import com.mobile.whitelabel.models.EmptyResponse
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory
import com.mobile.whitelabel.models.mr.MaintenanceRequestUnitData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MaintenanceApi {

    @Authorization
    @GET("maintenance_requests")
    suspend fun getMaintenanceRequests(
        @Query("page") page: Int,
        @Query("take") take: Int,
        @Query("fields[maintenance_request]") mr: String,
        @Query("fields[maintenance_request_category]") mrCategory: String,
        @Query("include") include: String
    ): MaintenanceRequestsPage

    /**
     * Hits the same path as getMaintenanceRequests, but replaces page with
     * filter[recent_or_unresolved], taken as an Int. It also sends property and units field lists.
     */
    @Authorization
    @GET("maintenance_requests")
    suspend fun getRecentMaintenanceRequests(
        @Query("filter[recent_or_unresolved]") recentOrUnresolved: Int,
        @Query("take") take: Int,
        @Query("fields[maintenance_request]") mr: String,
        @Query("fields[maintenance_request_category]") mrCategory: String,
        @Query("fields[property]") property: String,
        @Query("fields[units]") units: String,
        @Query("include") include: String
    ): MaintenanceRequestsPage

    @Authorization
    @GET("v2/maintenance_requests/{mr_id}")
    suspend fun getMaintenanceRequest(
        @Path("mr_id") mrId: Int,
        @Query("fields[maintenance_request]") mrRequest: String,
        @Query("fields[maintenance_request_category]") mrCategory: String,
        @Query("fields[property]") property: String,
        @Query("fields[units]") units: String,
        @Query("fields[assignee]") assignee: String,
        @Query("fields[assignee_item]") assigneeItem: String,
        @Query("fields[verification]") verification: String,
        @Query("fields[user]") user: String,
        @Query("fields[userClient]") userClient: String,
        @Query("include") include: String
    ): MaintenanceRequest

    /**
     * Query keys follow the annotations, not the parameter names. The second string fills
     * fields[maintenance_request_category] and the third fills include. The whole
     * MaintenanceRequest is sent as the PATCH body.
     */
    @Authorization
    @PATCH("maintenances/{mr_id}")
    suspend fun updateMaintenanceRequest(
        @Path("mr_id") mrId: Int,
        @Query("fields[maintenance_request]") mr: String,
        @Query("fields[maintenance_request_category]") assignee: String,
        @Query("include") assigneeItem: String,
        @Body status: MaintenanceRequest
    ): MaintenanceRequest

    @Authorization
    @DELETE("maintenance_requests/{mr_id}")
    suspend fun deleteMaintenanceRequest(
        @Path("mr_id") mrId: Int
    ): EmptyResponse

    /**
     * The single string argument is sent as the levels query parameter.
     */
    @Authorization
    @GET("workorders/categories/forFilter")
    suspend fun getMaintenanceCategories(
        @Query("levels") units: String
    ): List<MaintenanceRequestCategory>

    @Authorization
    @GET("tenant/units")
    suspend fun getTenantUnits(): MaintenanceRequestUnitData

    @Authorization
    @POST("maintenances")
    suspend fun createMaintenanceRequest(
        @Body maintenanceRequest: MaintenanceRequest
    ): MaintenanceRequest

}
