/*
 * Holds a mutable payment list, which starts empty, alongside its required meta.
 */
package com.mobile.whitelabel.models.payments

data class Payments(
    var list: MutableList<Payment> = mutableListOf(),
    var meta: MetaPayments,
)
