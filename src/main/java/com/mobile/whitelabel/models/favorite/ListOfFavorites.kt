/*
 * One page of favorites with its page, total pages, limit and item count.
 */
package com.mobile.whitelabel.models.favorite

data class ListOfFavorites(
    val items: ArrayList<Favorite>,
    val page: Int,
    val totalPages: Int,
    val limit: Int,
    val totalItems: Int
)
