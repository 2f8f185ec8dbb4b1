/*
 * Request parameters for favorites: a secret and an optional, mutable limit.
 */
package com.mobile.whitelabel.models.favorite

data class FavoriteRequestData(
    val secret: String,
    var limit: Int? = null
)
