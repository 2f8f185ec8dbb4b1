/*
 * Turns a JSON:API array of transactions plus its raw meta block into a paging response, reading
 * the page numbers from the meta through a Moshi adapter.
 */
package app.filters

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.rent.MetaPagination
import com.squareup.moshi.Moshi
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.JsonBuffer

data class TransactionsPagingMapper(
    private val list: ArrayDocument<Transaction>, private val meta: JsonBuffer<Any>
) : DataMapper<Transaction>() {

    override fun mapToDomain(moshi: Moshi): BasePagingResponse<Transaction> {

        // The meta buffer is decoded as MetaPagination on every call. The !! below throw
        // NullPointerException when pagination or any of its four counts is missing.
        val metaPagination = meta.get(moshi.adapter(MetaPagination::class.java)) as MetaPagination

        return BasePagingResponse(
            currentPage = metaPagination.pagination!!.currentPage!!,
            totalPages = metaPagination.pagination!!.totalPages!!,
            data = list.toMutableList(),
            perPage = metaPagination.pagination!!.perPage!!,
            pageSize = metaPagination.pagination!!.count!!
        )
    }

    override fun toString(): String {
        return "Transactions(list=$list, meta=$meta)"
    }
}
