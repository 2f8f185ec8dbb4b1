/*
 * Holds a message's contact and listing fields; every instance has leadType fixed to "Message".
 */
package com.mobile.whitelabel.models.details

data class SendMessageSyndicateRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val listingId: String,
    val message: String,
    val phone: String
) {
    val leadType: String = "Message"
}
