/*
 * Maps the two screening request kinds to the lowercase strings "tenant" and "landlord".
 */
package com.mobile.whitelabel.enums

enum class ScreeningRequestTypes(val value: String) {
    SCREENING_REQUEST_TENANT("tenant"),
    SCREENING_REQUEST_LANDLORD("landlord")
}
