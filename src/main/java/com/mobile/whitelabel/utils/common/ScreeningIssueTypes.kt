/*
 * Enumerates nine screening states, ranging from in progress and expired to declined and canceled,
 * plus SCREENING_DEFAULT.
 */
package com.mobile.whitelabel.utils.common

/**
 * Represent possible screening issues
 */
enum class ScreeningIssueTypes {
    SCREENING_IN_PROGRESS,
    SCREENING_EXPIRED,
    SCREENING_RETRIEVAL,
    SCREENING_UNABLE_AT_THIS_TIME,
    SCREENING_VERIFY_IDENTITY,
    SCREENING_DECLINED,
    SCREENING_CANCELED,
    SCREENING_AUTO_CANCELED,
    SCREENING_DEFAULT
}
