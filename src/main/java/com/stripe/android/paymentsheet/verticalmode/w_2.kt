package com.stripe.android.paymentsheet.verticalmode

/**
 * Observer callback held by app.changeemail.FunctionObserver (its kind 5): the observed value
 * is handed to [invoke] as it is, null included.
 */
interface w_2 : (Any?) -> Unit
