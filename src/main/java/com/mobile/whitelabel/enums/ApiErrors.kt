/*
 * Lists field keys for payment method data, invitation email and checkout coupon.
 */
package com.mobile.whitelabel.enums

enum class ApiErrors(val value: String) {
    PAYMENT_METHOD_DATA_ERROR("payment_method_data"),
    CONTACT_INVITE_EMAIL("email"),
    CHECKOUT_COUPON("coupon")
}
