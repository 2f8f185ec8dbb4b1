/*
 * Moshi FromJson adapter that builds Leases from a JSON:API document's array data and meta.
 */
package com.mobile.whitelabel.models.rent

import com.squareup.moshi.FromJson

import moe.banana.jsonapi2.Document

object LeasesMapper {
    @FromJson
    fun from(document: Document): Leases = Leases(document.asArrayDocument(), document.meta)
}
