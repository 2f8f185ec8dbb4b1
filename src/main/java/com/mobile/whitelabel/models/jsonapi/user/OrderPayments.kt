/*
 * Carries one nullable enabled flag and parcels it as at most two ints: a presence int, then 1 or
 * 0 for the value.
 */
package com.mobile.whitelabel.models.jsonapi.user

import android.os.Parcel
import android.os.Parcelable

data class OrderPayments(
  var enabled: Boolean? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      if (enabled == null)
        writeInt(0)
      else {
        writeInt(1)
        writeInt(if (enabled!!) 1 else 0)
      }
    }
  }
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<OrderPayments> = object : Parcelable.Creator<OrderPayments> {
      override fun createFromParcel(parcel: Parcel) = parcel.run {
        // A missing flag reads as null; otherwise any nonzero second int means true.
        OrderPayments(enabled = if (readInt() == 0) null else readInt() != 0)
      }
      override fun newArray(size: Int): Array<OrderPayments?> = arrayOfNulls(size)
    }
  }
}
