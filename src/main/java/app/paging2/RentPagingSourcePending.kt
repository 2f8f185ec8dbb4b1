package app.paging2

import app.rent.LoadRentPage
import app.api3.LeaseTransactionApi
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.squareup.moshi.Moshi

// The second constructor of RentPagingSource, moved out unchanged (the class renamed): no caller
// builds a RentPagingSource this way, and LoadRentPage, which it loads through, exists nowhere in the
// tree. This file stays out of the build.
class RentPagingSourcePending: BasePagingSource {

    val rentApiService: LeaseTransactionApi

    constructor(rentApiService: LeaseTransactionApi, moshi: Moshi
    ) : super(loadPage = LoadRentPage(rentApiService,moshi)) {
        this.rentApiService = rentApiService
    }
}
