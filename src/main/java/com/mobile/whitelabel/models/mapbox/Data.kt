/*
 * Generic page of results: items holds the entries on this page, while the other fields give its
 * page number, size, counts and neighbouring pages within the full result set.
 */
package com.mobile.whitelabel.models.mapbox

data class Data <T> (val items: List<T>,
                     val pageNumber: Int,
                     val pageSize: Int,
                     val totalCount: Int,
                     val totalPages: Int,
                     val unfilteredTotal: Int,
                     val hasPreviousPage: Boolean,
                     val hasNextPage: Boolean,
                     val firstItemOnPage: Int,
                     val lastItemOnPage: Int)
