/*
 * Matches a row by its type alone; the list and position are ignored.
 */
package app.invoice

import com.mobile.whitelabel.models.payments.checkout.CheckoutResponse

val CheckoutResponseMatcher: (Any?, List<*>, Int) -> Boolean = { item, items, position
    -> item is CheckoutResponse }
