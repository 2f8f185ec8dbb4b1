/*
 * Data holder for an integer id, a message string and a code string.
 */
package com.mobile.whitelabel.models.verification

data class ResponseDoneVerificationPayment(
    var id: Int,
    var message: String,
    var code: String
)
