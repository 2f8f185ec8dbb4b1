/*
 * Records whether each emergency contact field is required and serializes it to a Parcel. Each of
 * the five nullable fields is written as an int marker, followed by the FieldRequired's own bytes
 * when present. createFromParcel reads them back in the order name, email, phone, relationship,
 * details.
 */
package com.mobile.whitelabel.models.application.customization.contacts.emergency

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired
import kotlinx.parcelize.parcelableCreator

data class EmergencyContactSetup(
  val name: FieldRequired?,
  val email: FieldRequired?,
  val phone: FieldRequired?,
  val relationship: FieldRequired?,
  val details: FieldRequired?
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Reordering these blocks without matching the constructor arguments in createFromParcel would
   * give values to the wrong fields or misread the stream.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable field is preceded by a 0/1 presence marker
    if (name == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      name.writeToParcel(dest, flags)
    }
    if (email == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      email.writeToParcel(dest, flags)
    }
    if (phone == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      phone.writeToParcel(dest, flags)
    }
    if (relationship == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      relationship.writeToParcel(dest, flags)
    }
    if (details == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      details.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<EmergencyContactSetup> {
    /**
     * Each argument consumes one marker and, if it is nonzero, a FieldRequired through the creator
     * that parcelableCreator looks up. For example, markers 0, 1, 0, 0, 1 leave name null and set
     * email and details.
     */
    override fun createFromParcel(parcel: Parcel) = EmergencyContactSetup(
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<EmergencyContactSetup>(size)
  }
}
