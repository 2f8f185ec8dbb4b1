package com.mobile.whitelabel.domain.sources.mr

import com.squareup.moshi.FromJson
import com.mobile.whitelabel.models.mr.MaintenanceRequest
import app.maintenance2.MaintenanceRequestsPage
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document

object MaintenanceRequestsMapper {
    @FromJson
    fun from(document: Document): MaintenanceRequestsPage {
        val converter: ArrayDocument<*> = document.asArrayDocument<MaintenanceRequest>()
        // meta is read from the original document, not the array view; both go to
        // MaintenanceRequestsPage.
        val meta = document.meta
        return MaintenanceRequestsPage(converter, meta)
    }
}
