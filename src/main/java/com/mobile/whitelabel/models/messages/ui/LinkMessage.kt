/*
 * Holds message text with string pairs; both default to empty.
 */
package com.mobile.whitelabel.models.messages.ui

data class LinkMessage(
    val text: String = "",
    val links: List<Pair<String, String>> = emptyList()
)
