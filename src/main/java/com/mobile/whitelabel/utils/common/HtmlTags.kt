/*
 * Holds HTML tag, attribute and value names, plus one CSS selector, as compile-time constants for
 * code that builds or reads HTML markup.
 */
package com.mobile.whitelabel.utils.common

object HtmlTags {
    const val BR_TAG = "<br/>"
    const val LINK_TAG = "a"
    const val HREF_ATTR = "href"
    const val TARGET_ATTR = "target"
    const val TARGET_VALUE_BLANK = "_blank"
    const val REL_ATTR = "rel"
    const val REL_VALUE_NOREFERRER = "noreferrer"
    const val REL_VALUE_NOOPENER = "noopener"
    const val LISTING_ID_TAG = "data-rentler-listing-id"
    /**
     * Written in CSS selector syntax (anchor elements with class listing-link), unlike the bare
     * names above.
     */
    const val LISTING_ID_BLOCK_TAG = "a.listing-link"
}
