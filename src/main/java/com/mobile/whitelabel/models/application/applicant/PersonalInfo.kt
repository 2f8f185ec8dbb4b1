/*
 * Holds an applicant's profile fields and flattens them into an Android Parcel. writeToParcel
 * writes each field in declaration order and puts an int flag before the nullable profile name.
 * The Parcel constructor, used by CREATOR, must read that exact sequence back, so changing the
 * order on either side shifts every later field.
 */
package com.mobile.whitelabel.models.application.applicant

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.details.BrideVelName

data class PersonalInfo(val photo: String?, val email: String?, val brideVelName: BrideVelName?,
    val birthday: String?, val phone: String?, val preferredMoveInDate: String?,
    val about: String?, val landlordRequest: String?) : Parcelable {
  // The profile name is preceded by a presence flag: 0 for null, 1 when written
  constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(),
      if (parcel.readInt() == 0) null else BrideVelName.CREATOR.createFromParcel(parcel),
      parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(photo)
    parcel.writeString(email)
    // A local copy lets the compiler smart-cast after the null check.
    val brideVelName = brideVelName
    if (brideVelName == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The profile name is written inline after flag 1, so it must be read back with
      // BrideVelName.CREATOR.
      brideVelName.writeToParcel(parcel, flags)
    }
    // The remaining strings follow the flag and optional name. writeString accepts null, so these
    // fields need no flag.
    parcel.writeString(birthday)
    parcel.writeString(phone)
    parcel.writeString(preferredMoveInDate)
    parcel.writeString(about)
    parcel.writeString(landlordRequest)
  }

  override public fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PersonalInfo> {
    override public fun createFromParcel(parcel: Parcel): PersonalInfo {
      return PersonalInfo(parcel)
    }

    override public fun newArray(size: Int): Array<PersonalInfo?> {
      return arrayOfNulls(size)
    }
  }
}
