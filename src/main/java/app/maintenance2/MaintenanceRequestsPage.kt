package app.maintenance2

import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import com.mobile.whitelabel.models.rent.MetaPagination
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.JsonBuffer

/**
 * One page of maintenance requests as the server sends it: the JSON:API list and the document's
 * meta block, which holds the pagination.
 */
class MaintenanceRequestsPage(
    val list: ArrayDocument<*>,
    val meta: JsonBuffer<Any>?,
) : DataMapper<MaintenanceRequest>() {

    /** The requests of this page. */
    val requests: List<MaintenanceRequest>
        get() = list.filterIsInstance<MaintenanceRequest>()

    /** Throws if the meta block or any of its pagination numbers is missing. */
    override fun mapToDomain(moshi: Moshi): BasePagingResponse<MaintenanceRequest> {
        val pagination = (meta!!.get(moshi.adapter(MetaPagination::class.java)) as MetaPagination).pagination!!
        return BasePagingResponse(
            pagination.currentPage!!,
            pagination.totalPages!!,
            requests,
            pagination.perPage!!,
            pagination.count!!
        )
    }

    override fun toString(): String = "MaintenanceRequests(list=$list, meta=$meta)"
}
