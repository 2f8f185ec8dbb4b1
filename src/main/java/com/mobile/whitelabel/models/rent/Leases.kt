/*
 * Wraps a page of leases together with its raw JSON:API meta block. It builds a BasePagingResponse
 * by parsing that meta with Moshi into pagination numbers.
 */
package com.mobile.whitelabel.models.rent

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.jsonapi.transaction.Lease

import com.squareup.moshi.Moshi

import moe.banana.jsonapi2.JsonBuffer

data class Leases(val list: List<Lease>, val meta: JsonBuffer<Any>) : DataMapper<Lease>() {

    private fun getPaginationData(moshi: Moshi): MetaPagination =
        meta.get(moshi.adapter(MetaPagination::class.java)) as MetaPagination

    override fun mapToDomain(moshi: Moshi): BasePagingResponse<Lease> {
        val paginationData = getPaginationData(moshi)
        // Each pagination field is forced with !!, so a meta block that lacks pagination or any of
        // these counts throws an exception instead of producing a page.
        return BasePagingResponse(paginationData.pagination!!.currentPage!!,
                paginationData.pagination.totalPages!!,
                list.toMutableList(),
                paginationData.pagination.perPage!!,
                paginationData.pagination.count!!
            )
    }
}
