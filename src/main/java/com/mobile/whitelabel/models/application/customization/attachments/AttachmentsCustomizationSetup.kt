/*
 * Lets an AttachmentsSetup travel through a Parcel. The wrapper writes nothing of its own.
 */
package com.mobile.whitelabel.models.application.customization.attachments

import android.os.Parcel
import android.os.Parcelable

data class AttachmentsCustomizationSetup(
  val fields: AttachmentsSetup
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<AttachmentsCustomizationSetup> {
    override fun createFromParcel(parcel: Parcel) =
      AttachmentsCustomizationSetup(AttachmentsSetup.createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<AttachmentsCustomizationSetup>(size)
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The stream holds only the inner setup's bytes. createFromParcel therefore reads straight
    // into AttachmentsSetup with nothing to skip first.
    fields.writeToParcel(dest, flags)
  }

  override fun describeContents() = 0
}
