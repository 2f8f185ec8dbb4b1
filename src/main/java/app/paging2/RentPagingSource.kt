/*
 * Pages lease transactions by building a LoadTransactionsPage from the store, date helper, API and
 * Moshi, then calling it with the page and size.
 */
package app.paging2

import app.api3.LeaseTransactionApi
import app.filters.LoadTransactionsPage
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.squareup.moshi.Moshi
import datastore.DataStore

/**
 * Covers the cast of the loader's result to BasePagingResponse<Any>; a fresh loader is built for
 * each page request.
 */
@Suppress("UNCHECKED_CAST")
class RentPagingSource: BasePagingSource<Any> {

    val rentApiService: LeaseTransactionApi

    /**
     * With a DataStore and DateUtil, pages load through LoadTransactionsPage (the two-argument
     * constructor, in RentPagingSourcePending.kt, loaded through LoadRentPage).
     */
    constructor(
        rentApiService: LeaseTransactionApi,
        dataStore: DataStore,
        dateUtil: DateUtil,
        moshi: Moshi
    ) : super({ page, pageSize ->
        LoadTransactionsPage(dataStore,dateUtil,rentApiService,moshi)(page, pageSize) as BasePagingResponse<Any>
    }) {
        // Assigned after the base constructor; the request lambda captures the parameter, not this
        // field.
        this.rentApiService = rentApiService
    }
}
