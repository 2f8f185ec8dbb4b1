package com.mobile.whitelabel.models.screening.report.credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json as o_2

/**
 * Every field is nullable with no default, so all four must be passed, even as null.
 */
@Parcelize
data class Address(
  @o_2(name = "AddressLine1")
  val addressLineOne: String?,
  @o_2(name = "Locality")
  val locality: String?,
  @o_2(name = "Region")
  val region: String?,
  @o_2(name = "PostalCode")
  val postalCode: String?,
) : Parcelable
