/*
 * Holds the lease roommate's meta flags, which LeaseRoommate.getMeta decodes. It is Parcelable so
 * it can be passed between Android components.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcelable
import com.mobile.whitelabel.data.network.annotation.EmptyArrayAsNull
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so keys missing from the meta decode as null.
 */
@Parcelize
data class LeaseRoommateMeta(

  @Json(name = "has_credit_bureau_subscription")
  val hasCreditBureauSubscription: Boolean? = null,

  @Json(name = "has_insurance")
  val hasInsurance: Boolean? = null,

  @Json(name = "was_signed")
  val wasSigned: Boolean? = null,

  @Json(name = "credit_bureau_price")
  val creditBureauPrice: CreditBureauPrice? = null,

  @Json(name = "credit_bureau_details")
  val creditBureauDetails: CreditBureauDetails? = null,

  @EmptyArrayAsNull
  val rules: LeaseRoommateRules? = null

) : Parcelable
