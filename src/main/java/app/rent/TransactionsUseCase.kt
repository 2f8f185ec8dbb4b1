package app.rent

import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.filters.LoadTransactionsPage
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.BasePagingSource
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import com.mobile.whitelabel.models.rent.TransactionUIModel

/**
 * Pages of the tenant's transactions, filtered as saved in the data store (see
 * LoadTransactionsPage), each transaction wrapped as a list row.
 */
class TransactionsUseCase(private val loadPage: LoadTransactionsPage) {

    private val sources = InvalidatingPagingSourceFactory { TransactionRowsPagingSource(loadPage) }

    fun createPager(): Pager<Int, TransactionUIModel> =
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { sources() }

    /** Drops the loaded pages: the pager loads them again. */
    fun reload() = sources.invalidate()

    private class TransactionRowsPagingSource(loadPage: LoadTransactionsPage) :
        BasePagingSource<TransactionUIModel>({ page, pageSize ->
            val response = loadPage(page, pageSize)
            BasePagingResponse(
                response.currentPage,
                response.totalPages,
                response.data.map { TransactionUIModel.GeneralTransaction(it as Transaction) },
                response.perPage,
                response.pageSize,
            )
        })

    private companion object {
        const val PAGE_SIZE = 10
    }
}
