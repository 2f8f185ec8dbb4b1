/*
 * Carries one postal address read from capitalized JSON keys, and every field is nullable.
 */
package com.mobile.whitelabel.models.screening.report.credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

/**
 * Parcelize writes the Parcelable code so instances can be passed in bundles.
 */
@Parcelize
data class Address(
  @Json(name = "AddressLine1")
  val addressLineOne: String?,
  @Json(name = "Locality")
  val locality: String?,
  @Json(name = "Region")
  val region: String?,
  @Json(name = "PostalCode")
  val postalCode: String?,
) : Parcelable
