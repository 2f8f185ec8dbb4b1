package com.mobile.whitelabel.utils.common

/**
 * Set of tags
 */
class Tags {
    companion object {
        /**
         * Tag for favorite
         */
        const val TAG_FAVORITE = "favorite"

        /**
         * Tag for unfavorite
         */
        const val TAG_UNFAVORITE = "unfavorite"
    }
}
