/*
 * Describes a named receiver with a role. Gson key relation_id fills relationId, and both ids
 * default to zero.
 */
package com.mobile.whitelabel.models.rent

import com.google.gson.annotations.SerializedName

data class Receiver (
    val name: String,
    val role: String,
    @SerializedName("relation_id")
    val relationId: Int = 0,
    val id: Int = 0
)
