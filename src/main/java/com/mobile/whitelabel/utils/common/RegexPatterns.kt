/*
 * Keeps regular-expression source strings for input validation, along with one function that
 * builds a decimal pattern for a given digit limit.
 */
package com.mobile.whitelabel.utils.common

class RegexPatterns {
    companion object {
        const val DELETE_ACCOUNT_CONFIRMATION_PHRASE = "^delete$"

        /**
         * Accepts 0 or a whole number from 1 to 99 with no leading zero. Inside a Kotlin string,
         * \$ is simply a dollar sign.
         */
        const val INTEGER_DOZENS = "^(0|[1-9]\\d{0,1})\$"
        const val DECIMAL_NUMBER_AND_INTEGERS = "^(?:[1-9]\\d*|0)(?:\\.\\d+)?\$"

        const val CARD_NAME = "^[A-Za-z0-9\\'\\-\\.]+(\\s[A-Za-z0-9\\'\\-\\.]+)+$"

        const val RENT_REPORTING_FIRST_NAME = "^[\\p{L}\\p{M}]+$"

        /**
         * With limit 3, the second branch accepts a non-zero digit followed by up to 3 more
         * digits, so values up to 9999, with at most two decimals.
         */
        fun getDecimalFilter(limit: Int) : String {
            return "^0(\\.\\d{0,2})?|^[1-9]\\d{0,$limit}(\\.\\d{0,2})?$"
        }

        const val YOUTUBE_ID = "(?:(?:https?:\\/\\/)?(?:www\\.)?(?:(?:m\\.)?youtube(?:-nocookie)?\\.com\\/(?:(?:watch\\?(?:.*&)?v=)|(?:embed\\/)|(?:v\\/)|(?:live\\/)|(?:shorts\\/)|(?:e\\/)))([A-Za-z0-9_-]{11})|(?:https?:\\/\\/)?(?:www\\.)?(?:m\\.)?youtu\\.be\\/(?:live\\/)?([A-Za-z0-9_-]{11})|(?:[?&]v=)([A-Za-z0-9_-]{11})|(?:.*#.*\\/)([A-Za-z0-9_-]{11}))"

        /**
         * The value must begin with two letters, followed by any run of letters, digits,
         * whitespace, apostrophes, commas, dots or hyphens.
         */
        const val APPLICATION_OCCUPANT_NAME = "^\\p{L}{2}[\\p{L}\\d\\s',.\\-]{0,}\$"
    }
}
