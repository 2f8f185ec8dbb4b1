package com.mobile.whitelabel.domain.sources.mr

import com.squareup.moshi.FromJson as JsonMapping
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import app.maintenance2.MaintenanceRequestsMapper2
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document

object MaintenanceRequestsMapper {
    @JsonMapping
    fun from(document: Document): MaintenanceRequestsMapper2 {
        val converter: ArrayDocument<*> = document.asArrayDocument<MaintenanceRequest>()
        // meta is read from the original document, not the array view; both go to
        // MaintenanceRequestsMapper2.
        val meta = document.meta
        return MaintenanceRequestsMapper2(converter, meta)
    }
}
