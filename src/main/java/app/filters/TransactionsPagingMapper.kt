package app.filters

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.rent.MetaPagination
import ma0.h0_2
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.JsonBuffer

/**
 * Turns a JSON:API list document and its meta block into one page of paging results.
 */
data class TransactionsPagingMapper(
    private val list: ArrayDocument<*>, private val meta: JsonBuffer
) : DataMapper() {

    /**
     * Throws NullPointerException if pagination or any of its four numbers is missing from meta.
     */
    override fun mapToDomain(moshi: h0_2): BasePagingResponse<*> {

        // The cast throws ClassCastException if meta does not decode to MetaPagination.
        val metaPagination = meta.get(moshi.a(MetaPagination::class.java)) as MetaPagination

        return BasePagingResponse(
            page = metaPagination.pagination!!.currentPage!!.toInt(),
            pageCount = metaPagination.pagination!!.totalPages!!.toInt(),
            hits = list.toMutableList(),
            perPage = metaPagination.pagination!!.perPage!!.toInt(),
            total = metaPagination.pagination!!.count!!.toInt()
        )
    }

    override fun toString(): String {
        return "Transactions(list=$list, meta=$meta)"
    }
}
