/*
 * Numeric screening status codes. The codes are not contiguous, jumping from 4 to 10 and skipping
 * 11, so an entry's ordinal never equals its value.
 */
package com.mobile.whitelabel.enums

enum class ScreeningStatuses(
    val value: Int
) {
    SCREENING_WAITING_SUBMIT(1),
    SCREENING_IN_PROCESS(2),
    SCREENING_CREATED(3),
    SCREENING_READY(4),
    SCREENING_REQUESTED_TENANT(10),
    SCREENING_CANCELED(12),
    SCREENING_DECLINED(13),
    SCREENING_AUTO_CANCELED(14),
    SCREENING_PARTIALLY_READY(15),
    SCREENING_SUBMITTED_BUT_NOT_VIEW_BY_LL(16)
}
