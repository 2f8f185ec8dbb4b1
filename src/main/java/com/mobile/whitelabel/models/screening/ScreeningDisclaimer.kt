/*
 * Holds a disclaimer's address, title and description as integers, with language defaulting to
 * OTHER.
 */
package com.mobile.whitelabel.models.screening

import com.mobile.whitelabel.enums.LanguagesEnum

data class ScreeningDisclaimer(
  var addressTitle: Int,
  var address: Int,
  var title: Int,
  val description: Int,
  var language: LanguagesEnum = LanguagesEnum.OTHER
)
