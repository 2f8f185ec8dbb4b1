/*
 * Carries an optional requirement setting for each of five reference-contact fields. Each field
 * goes into the Parcel as a slot: an int flag (0 absent, 1 present), followed by FieldRequired's
 * own parcel data when present. CREATOR reads the five slots back in the same fixed order and
 * rebuilds each present value through the FieldRequired creator that kotlinx.parcelize resolves.
 */
package com.mobile.whitelabel.models.application.customization.contacts.reference

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.application.customization.FieldRequired

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ReferenceContactSetup(
    val name: FieldRequired?,
    val email: FieldRequired?,
    val phone: FieldRequired?,
    val relationship: FieldRequired?,
    @Json(name = "years_known") val yearsKnown: FieldRequired?
) : Parcelable
{

    // The order name, email, phone, relationship, yearsKnown is the parcel layout. Reordering
    // these blocks without matching createFromParcel shifts every later read onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(name == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }

        if(email == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            email.writeToParcel(parcel, flags)
        }

        if(phone == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            phone.writeToParcel(parcel, flags)
        }

        if(relationship == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            relationship.writeToParcel(parcel, flags)
        }

        if(yearsKnown == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            yearsKnown.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, so this object reports no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceContactSetup> {
        /**
         * Each slot reads its flag first, and only a nonzero flag consumes FieldRequired bytes.
         * With only email set, the parcel holds 0, 1, the email data, then 0, 0, 0, and the result
         * has four null fields.
         */
        override fun createFromParcel(parcel: Parcel): ReferenceContactSetup {
            return ReferenceContactSetup(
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
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReferenceContactSetup?> {
            return arrayOfNulls(size)
        }
    }
}
