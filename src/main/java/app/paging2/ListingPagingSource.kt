/*
 * Supplies paged items from one of three services, chosen by constructor: tenant applications,
 * maintenance requests or rentals within a map area. Each constructor gives the base class a
 * request that fetches a page by number and size, maps it to domain objects and casts it to an
 * untyped response, so all three kinds share one element type.
 */
package app.paging2

import app.api3.ApplicationApi
import app.api3.ListingApi
import app.api3.MaintenanceApi
import app.ui.support.AppUtils
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.squareup.moshi.Moshi
import datastore.DataStore

/**
 * Covers the casts of each typed response to BasePagingResponse<Any> in the request lambdas.
 */
@Suppress("UNCHECKED_CAST")
class ListingPagingSource: BasePagingSource<Any> {

    /**
     * Holds whichever service the chosen constructor received; the requests use their captured
     * parameters instead.
     */
    val service: Any

    constructor(applicationService: ApplicationApi)
            : super({ pageNumber, pageSize ->
        applicationService.listTenantApplications(
            pageNumber,
            pageSize
        ).mapToDomain() as BasePagingResponse<Any>
    }){
        this.service = applicationService
    }

    constructor(apiService: MaintenanceApi, moshi: Moshi)
        : super({ pageNumber, pageSize ->
        apiService.getMaintenanceRequests(
            pageNumber,
            pageSize,
            "status,original_id,created_at",
            "level,name",
            "categories,avatar,video,video.preview",
        ).mapToDomain(moshi) as BasePagingResponse<Any>
    }){
        this.service = apiService
    }

    /**
     * Bounds and filters are read from the data store on every page request, so each page uses the
     * values stored at that moment, not at construction.
     */
    constructor(
        listOfListingsApiService: ListingApi,
        dataStore: DataStore
    ) : super(
        { pageNumber, pageSize ->
            listOfListingsApiService.searchRentals(
                southWestLongitude = dataStore.getBoundBox().west(),
                southWestLatitude = dataStore.getBoundBox().south(),
                northEastLongitude = dataStore.getBoundBox().east(),
                northEastLatitude = dataStore.getBoundBox().north(),

                types = dataStore.getQuickFilters().rentalType,
                paramsMap = AppUtils.buildFilterMap(dataStore),
                pageNumber = pageNumber,
                pageSize = pageSize
            ).mapToDomain() as BasePagingResponse<Any>
        }
    ){
        this.service = listOfListingsApiService
    }
}
