/*
 * Holds user accounting settings mapped from the order_payments and partial_payments JSON keys,
 * and parcels them field by field. Each nullable field gets a leading 0 or 1 presence int, which
 * CREATOR reads back in the same order.
 */
package com.mobile.whitelabel.models.jsonapi.user

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class Accounting(
  @Json(name = "order_payments")
  var orderPayments: OrderPayments? = null,

  @Json(name = "partial_payments")
  var partialPayments: Boolean? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      if (orderPayments == null)
        writeInt(0)
      else {
        writeInt(1)
        orderPayments!!.writeToParcel(this, flags)
      }
      if (partialPayments == null)
        writeInt(0)
      else {
        writeInt(1)
        // The Boolean is stored as an int, so partialPayments = false becomes the pair 1, 0, while
        // null is a lone 0.
        writeInt(if (partialPayments!!) 1 else 0)
      }
    }
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Accounting> = object : Parcelable.Creator<Accounting> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        Accounting(
          orderPayments = if (readInt() == 0) null else OrderPayments.CREATOR.createFromParcel(this),
          partialPayments = if (readInt() == 0) null else readInt() != 0
        )
      }
      override fun newArray(size: Int): Array<Accounting?> = arrayOfNulls(size)
    }
  }
}
