package app.paging2

import app.api3.SydeTixApi
import com.mobile.whitelabel.base.pager.BasePagingSource

class SydeTixPagingSource: BasePagingSource {

    val pdApiService: SydeTixApi

    /**
     * The search text is fixed for this source's lifetime; a new query needs a new instance.
     */
    constructor(
        pdApiService: SydeTixApi,
        search: String
    ) : super(
        loadPage = { pageNumber, pageSize ->
            pdApiService.searchPublications(
                pageNumber,
                pageSize,
                search
            ).mapToDomain()
        }
    ) {
        this.pdApiService = pdApiService
    }

    /**
     * Pages through comments of the given propertyId rather than publications.
     */
    constructor(
        pdApiService: SydeTixApi,
        propertyId: Int
    ) : super(
        loadPage = { pageNumber, pageSize ->
            pdApiService.getComments(
                pageNumber,
                pageSize,
                propertyId
            ).mapToDomain()
        }
    ) {
        this.pdApiService = pdApiService
    }
}
