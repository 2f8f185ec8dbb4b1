/*
 * Maps numeric video job state codes to constants.
 */
package com.mobile.whitelabel.enums

enum class VideoJobStates(val value: Int) {
    PROCESSING(1),
    FINISHED(2),
    FAILED(3),
    CANCELLED(4),
    DEFAULT(-1);

    companion object {
        /**
         * Any code without a match, such as 0 or 5, yields DEFAULT, whose own code is -1.
         */
        fun find(value: Int): VideoJobStates {
            return entries.firstOrNull { it.value == value } ?: DEFAULT
        }
    }
}
