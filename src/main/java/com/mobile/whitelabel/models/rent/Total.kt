/*
 * Holds one total amount as a Double, defaulting to zero.
 */
package com.mobile.whitelabel.models.rent

data class Total(val total: Double = 0.0)
