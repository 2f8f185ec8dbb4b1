/*
 * Holds an API error body read by Moshi (Gson reads only the request id) plus a string resource id
 * and an ErrorStatus, which Moshi skips and code sets locally. The secondary constructors build
 * errors without a server body.
 */
package com.mobile.whitelabel.models.error

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ErrorResponse (
    @Json(name = "message") var message: String?,
    @Json(name = "code") val code: String?,
    var errors: Map<String, List<String>>?,
    @SerializedName("remote_request_id") @Json(name = "remote_request_id") var remoteRequestId: Int?,

    @Json(ignore = true)
    var resourceMessage: Int = 0,

    @Transient
    @Json(ignore = true)
    var errorStatus: ErrorStatus = ErrorStatus.EMPTY_RESPONSE
) {
    constructor(resourceMessage: Int, errorStatus: ErrorStatus) : this(null, null, null, null, resourceMessage, errorStatus)

    constructor(message: String?, resourceMessage: Int, errorStatus: ErrorStatus) : this(message, null,null, null, resourceMessage, errorStatus)

    /**
     * Sets resourceMessage to -1 here, not the default 0.
     */
    constructor(errorStatus: ErrorStatus, message: String) : this(message, null, null, null, -1, errorStatus)

    /**
     * Get the proper message, whether it's from the errors object or message key.
     */
    fun errorMessage(): String? {
        // Joins each key's messages with newlines, then joins keys the same way; an empty map
        // gives an empty string rather than null, so message is returned only when errors is null.
        val errorsMessage =
            errors?.map { it.value.joinToString("\n") }
                ?.joinToString("\n")

        return errorsMessage ?: message
    }
}
