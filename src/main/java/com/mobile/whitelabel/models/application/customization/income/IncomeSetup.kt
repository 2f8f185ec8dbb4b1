/*
 * Holds optional requirement settings for ten employment and income fields, read from JSON through
 * Moshi and copied through an Android Parcel by hand. writeToParcel emits ten slots in constructor
 * order. Each slot is an int flag, 0 for null and 1 for present, with the FieldRequired's own data
 * after a 1. The CREATOR consumes the same slots in the same order, so the two methods must change
 * together. Neither method writes a version or length, so the layout rests entirely on field
 * order.
 */
package com.mobile.whitelabel.models.application.customization.income

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class IncomeSetup(
    val name: FieldRequired?,
    val position: FieldRequired?,
    val income: FieldRequired?,
    @Json(name = "company_address") val companyAddress: FieldRequired?,
    @Json(name = "office_number") val officeNumber: FieldRequired?,
    @Json(name = "work_phone") val workPhone: FieldRequired?,
    @Json(name = "supervisor_name") val supervisorName: FieldRequired?,
    @Json(name = "supervisor_email") val supervisorEmail: FieldRequired?,
    @Json(name = "supervisor_phone") val supervisorPhone: FieldRequired?,
    @Json(name = "start_end_dates") val startEndDates: FieldRequired?
) : Parcelable
{
    // Returns 0: this object reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // With every field null, the parcel receives exactly ten zero ints and nothing else.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(name == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }

        if(position == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            position.writeToParcel(parcel, flags)
        }

        if(income == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            income.writeToParcel(parcel, flags)
        }

        // A field's parcel position depends only on where it sits in this sequence, not on its
        // JSON key.
        if(companyAddress == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            companyAddress.writeToParcel(parcel, flags)
        }

        if(officeNumber == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            officeNumber.writeToParcel(parcel, flags)
        }

        if(workPhone == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            workPhone.writeToParcel(parcel, flags)
        }

        // The three supervisor fields fill slots seven to nine, and createFromParcel must read
        // them in those same positions.
        if(supervisorName == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            supervisorName.writeToParcel(parcel, flags)
        }

        if(supervisorEmail == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            supervisorEmail.writeToParcel(parcel, flags)
        }

        if(supervisorPhone == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            supervisorPhone.writeToParcel(parcel, flags)
        }

        // startEndDates is the tenth and last slot. A field added to the class must be written
        // after it here and read after the tenth block in createFromParcel.
        if(startEndDates == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            startEndDates.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<IncomeSetup> {
        /**
         * Constructor arguments are evaluated left to right. Each if-expression therefore consumes
         * its flag, and for a nonzero flag the FieldRequired data, before the next slot begins.
         * Any mismatch with writeToParcel misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): IncomeSetup {
            // Example: with only income set, the reads are 0, 0, 1, the income data, then seven
            // zeros, giving an IncomeSetup whose other nine fields are null.
            return IncomeSetup(
                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel),

                if(parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<FieldRequired>().createFromParcel(parcel)
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill with
         * unparceled instances.
         */
        override fun newArray(size: Int): Array<IncomeSetup?> {
            return arrayOfNulls(size)
        }
    }
}
