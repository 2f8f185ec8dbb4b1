/*
 * Wraps the maintenance API and a Moshi instance and builds a paging source whose loader fetches
 * one page of maintenance requests and maps it to domain objects with that Moshi.
 */
package api

import androidx.paging.PagingSource
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.squareup.moshi.Moshi
import app.api3.MaintenanceApi

/**
 * Both properties are public, and the paging loader reads them again on every page load.
 */
class ApiClientHolder(val apiService: MaintenanceApi, val moshi: Moshi) {

    /** Pages through the tenant's maintenance requests, newest page by page. */
    fun pagingSource(): PagingSource<Int, MaintenanceRequest> =
        object : BasePagingSource<MaintenanceRequest>({ page, pageSize ->
            apiService.getMaintenanceRequests(
                page,
                pageSize,
                "status,original_id,created_at",
                "level,name",
                "categories,avatar,video,video.preview",
            ).mapToDomain(moshi)
        }) {}
}
