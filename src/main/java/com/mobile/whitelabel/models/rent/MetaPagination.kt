/*
 * Moshi target for the meta block; pagination stays null when absent.
 */
package com.mobile.whitelabel.models.rent

data class MetaPagination(val pagination: Pagination? = null)
