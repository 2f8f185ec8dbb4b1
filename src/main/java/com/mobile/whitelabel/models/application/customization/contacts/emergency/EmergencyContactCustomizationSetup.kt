/*
 * Carries the emergency contact section's visibility flag, minimum record count and per-field
 * requirements through a Parcel. Writer and reader walk the same sequence: the optional shown
 * flag, then minimumRecords, then the nested EmergencyContactSetup.
 */
package com.mobile.whitelabel.models.application.customization.contacts.emergency

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class EmergencyContactCustomizationSetup(
  val shown: Boolean?,
  @Json(name = "minimum_records") val minimumRecords: Int,
  val fields: EmergencyContactSetup
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<EmergencyContactCustomizationSetup> {
    /**
     * A nullable Boolean takes up to two ints. A marker of 0 means null. Otherwise the second int
     * gives false for 0 and true for any other value.
     */
    override fun createFromParcel(parcel: Parcel) = EmergencyContactCustomizationSetup(
      if (parcel.readInt() == 0) null else parcel.readInt() != 0,
      parcel.readInt(),
      EmergencyContactSetup.createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<EmergencyContactCustomizationSetup>(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Presence marker, then the value as 0/1
    if (shown == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (shown) 1 else 0)
    }
    // minimumRecords is non-null, so it is written as a bare int with no presence marker.
    dest.writeInt(minimumRecords)
    fields.writeToParcel(dest, flags)
  }
}
