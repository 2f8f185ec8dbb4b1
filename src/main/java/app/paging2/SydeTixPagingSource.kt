/*
 * Pages results from SydeTixApi, either a publication search by text or the comments for one
 * property id; each constructor gives the base class a request that maps and casts a page by
 * number and size.
 */
package app.paging2

import app.api3.SydeTixApi
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.BasePagingSource

class SydeTixPagingSource: BasePagingSource<Any> {

    /**
     * Assigned after the base constructor; requests use the captured parameter.
     */
    val pdApiService: SydeTixApi

    constructor(
        pdApiService: SydeTixApi,
        search: String
    ) : super(
        request = { pageNumber, pageSize ->
            pdApiService.searchPublications(
                pageNumber,
                pageSize,
                search
            ).mapToDomain() as BasePagingResponse<Any>
        }
    ) {
        this.pdApiService = pdApiService
    }

    constructor(
        pdApiService: SydeTixApi,
        propertyId: Int
    ) : super(
        request = { pageNumber, pageSize ->
            pdApiService.getComments(
                pageNumber,
                pageSize,
                propertyId
            ).mapToDomain() as BasePagingResponse<Any>
        }
    ) {
        this.pdApiService = pdApiService
    }
}
