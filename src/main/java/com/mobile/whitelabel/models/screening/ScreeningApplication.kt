/*
 * Wraps the property that a screening application refers to.
 */
package com.mobile.whitelabel.models.screening

data class ScreeningApplication (
  val property: Property
)
