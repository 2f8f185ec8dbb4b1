package app.paging2

import app.api3.ApplicationApi
import app.api3.ListingApi
import app.api3.MaintenanceApi
import app.ui.support.buildFilterMap
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.squareup.moshi.Moshi
import datastore.DataStore

class ListingPagingSource: BasePagingSource {

    /**
     * Typed Any because each constructor stores a different API type, so callers must cast to use
     * it.
     */
    val service: Any

    constructor(applicationService: ApplicationApi)
            : super(loadPage = { pageNumber, pageSize ->
        applicationService.listTenantApplications(
            pageNumber,
            pageSize
        ).mapToDomain()
    }){
        this.service = applicationService
    }

    /**
     * The three fixed strings are sent unchanged with every page request.
     */
    constructor(apiService: MaintenanceApi, moshi: Moshi)
        : super(loadPage = { pageNumber, pageSize ->
        apiService.getMaintenanceRequests(
            pageNumber,
            pageSize,
            "status,original_id,created_at",
            "level,name",
            "categories,avatar,video,video.preview",
        ).mapToDomain(moshi)
    }){
        this.service = apiService
    }

    /**
     * Bounds, rental type and filters are read from dataStore on each page load, not once at
     * construction, so later pages follow store changes.
     */
    constructor(
        listOfListingsApiService: ListingApi,
        dataStore: DataStore
    ) : super(
        loadPage = { pageNumber, pageSize ->
            listOfListingsApiService.searchRentals(
                west = dataStore.getBoundBox().west(),
                south = dataStore.getBoundBox().south(),
                east = dataStore.getBoundBox().east(),
                north = dataStore.getBoundBox().north(),

                dataStore.getQuickFilters().rentalType,
                filters = dataStore.buildFilterMap() as Map<String, String>,
                pageNumber,
                pageSize
            ).mapToDomain()
        }
    ){
        this.service = listOfListingsApiService
    }
}
