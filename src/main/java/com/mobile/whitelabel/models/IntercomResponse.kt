/*
 * Wraps a single token string that may be null, so readers must handle its absence.
 */
package com.mobile.whitelabel.models

data class IntercomResponse(
    val token: String?
)
