/*
 * Holds an id, numeric type, token, size and extension, all non-null.
 */
package com.mobile.whitelabel.models.user.image

data class FileResource(
    val id: Int,
    val type: Int,
    val token: String,
    val size: Int,
    val ext: String
)
