/*
 * Gson reads a page of SydeTixChat items from the list key together with pagination; mapToDomain
 * reshapes them into a BasePagingResponse.
 */
package com.mobile.whitelabel.models.pb

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.base.pager.BasePagingResponse
import com.mobile.whitelabel.base.pager.DataMapper
import com.mobile.whitelabel.models.application.Pagination

data class ListOfSydeTixResponse(
    @SerializedName("list")
    val data: List<SydeTixChat>,
    val pagination: Pagination
) : DataMapper<SydeTixChat>() {

    /**
     * Page numbers come from pagination unchanged; data is copied into a new mutable list.
     */
    override fun mapToDomain() = BasePagingResponse(
        currentPage = pagination.currentPage,
        perPage = pagination.perPage,
        totalPages = pagination.totalPages,
        data = data.toMutableList()
    )
}
