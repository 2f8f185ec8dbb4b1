/*
 * Wraps one non-null coupon string for a coupon request.
 */
package com.mobile.whitelabel.models.payments

data class CouponRequest(
    val coupon: String
)
