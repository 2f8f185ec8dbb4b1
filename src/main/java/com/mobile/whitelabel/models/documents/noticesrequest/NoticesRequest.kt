/*
 * Outermost wrapper, holding exactly one NoticesData under its data property.
 */
package com.mobile.whitelabel.models.documents.noticesrequest

data class NoticesRequest(
    val data: NoticesData
)
