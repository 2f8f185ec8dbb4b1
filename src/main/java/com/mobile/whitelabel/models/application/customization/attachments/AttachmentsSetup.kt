/*
 * Records whether each attachment category is required and carries that through a Parcel. Moshi
 * fills the fields from the snake_case JSON keys. writeToParcel writes six fields in declaration
 * order, each as a presence int followed by any FieldRequired bytes. createFromParcel reads them
 * back in that same order. The two methods must change together, or every later field is read from
 * the wrong offset.
 */
package com.mobile.whitelabel.models.application.customization.attachments

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * Any property may be null. A null property costs exactly one int (0) in the Parcel and has no
 * payload.
 */
data class AttachmentsSetup(
  @Json(name = "bank_statements") val bankStatements: FieldRequired?,
  @Json(name = "employment_letters") val employmentLetters: FieldRequired?,
  @Json(name = "pay_stubs") val payStubs: FieldRequired?,
  @Json(name = "photo_id_copies") val photoIdCopies: FieldRequired?,
  @Json(name = "tax_returns") val taxReturns: FieldRequired?,
  @Json(name = "verification_additional_incomes")
  val verificationAdditionalIncomes: FieldRequired?
) : Parcelable {

  companion object CREATOR : Parcelable.Creator<AttachmentsSetup> {
    /**
     * Kotlin evaluates the arguments left to right. Each one reads a marker and, when it is
     * nonzero, reads the FieldRequired bytes that follow, before the next argument starts. For
     * example, markers 1, 0, 0, 0, 0, 1 give bankStatements and verificationAdditionalIncomes
     * values and leave the other four null.
     */
    override fun createFromParcel(parcel: Parcel) = AttachmentsSetup(
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel),
      if (parcel.readInt() == 0) null else parcelableCreator<FieldRequired>().createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<AttachmentsSetup>(size)
  }

  /**
   * The blocks must stay in the order of the constructor arguments in createFromParcel: bank
   * statements, employment letters, pay stubs, photo ID copies, tax returns, additional incomes.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable field is preceded by a 0/1 presence marker
    if (bankStatements == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      bankStatements.writeToParcel(dest, flags)
    }
    if (employmentLetters == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      employmentLetters.writeToParcel(dest, flags)
    }
    if (payStubs == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      payStubs.writeToParcel(dest, flags)
    }
    if (photoIdCopies == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      photoIdCopies.writeToParcel(dest, flags)
    }
    if (taxReturns == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      taxReturns.writeToParcel(dest, flags)
    }
    if (verificationAdditionalIncomes == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      verificationAdditionalIncomes.writeToParcel(dest, flags)
    }
  }

  override fun describeContents() = 0
}
