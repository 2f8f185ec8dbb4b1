/*
 * Pairs a filter name with a nullable list of its values.
 */
package com.mobile.whitelabel.models.filter

data class RawFilter(
    val filter: String,
    val values: ArrayList<FilterValue>?
)
