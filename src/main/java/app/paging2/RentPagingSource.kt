package app.paging2

import app.api3.LeaseTransactionApi
import app.filters.LoadTransactionsPage
import app.rent.LoadRentPage
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.squareup.moshi.Moshi
import datastore.DataStore

class RentPagingSource: BasePagingSource {

    val rentApiService: LeaseTransactionApi

    /**
     * With a DataStore and DateUtil, pages load through LoadTransactionsPage; the two-argument
     * constructor below loads through LoadRentPage instead.
     */
    constructor(
        rentApiService: LeaseTransactionApi,
        dataStore: DataStore,
        dateUtil: DateUtil,
        moshi: Moshi
    ) : super(loadPage = LoadTransactionsPage(dataStore,dateUtil,rentApiService,moshi)) {
        this.rentApiService = rentApiService
    }

    constructor(rentApiService: LeaseTransactionApi, moshi: Moshi
    ) : super(loadPage = LoadRentPage(rentApiService,moshi)) {
        this.rentApiService = rentApiService
    }
}
