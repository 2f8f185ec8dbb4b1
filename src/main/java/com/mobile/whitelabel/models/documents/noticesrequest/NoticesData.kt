/*
 * Pairs an id with notice attributes; type defaults to "leases" unless given.
 */
package com.mobile.whitelabel.models.documents.noticesrequest

data class NoticesData(
    val id: String,
    val type: String = "leases",
    val attributes: NoticesAttributes
)
