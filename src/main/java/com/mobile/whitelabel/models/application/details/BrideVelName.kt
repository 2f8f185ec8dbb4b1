/*
 * Holds a person's or company's name, read from JSON under the Moshi field names and passed
 * between Android components as a Parcelable. The name and initials getters build display strings
 * from the parts. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order.
 */
package com.mobile.whitelabel.models.application.details

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class BrideVelName(
        @Json(name = "is_company") var isCompany: Boolean? = null,
        @Json(name = "first") val firstName: String? = null,
        @Json(name = "middle") val middleName: String? = null,
        @Json(name = "last") val lastName: String? = null,
        @Json(name = "company") var companyName: String? = null) : Parcelable {
    /**
     * When isCompany is true, this returns companyName, which may be null; otherwise it joins the
     * non-empty parts with spaces, so first "Ann" and last "Lee" give "Ann Lee".
     */
    val name: String?
        get() {
            if (isCompany == true) return companyName
            var text = ""
            if (!firstName.isNullOrEmpty()) text = text + firstName
            if (!middleName.isNullOrEmpty()) text = text + " " + middleName
            return if (!lastName.isNullOrEmpty()) text + " " + lastName else text
        }

    /**
     * This takes the first character of each non-empty part, ignores isCompany and adds no
     * separators, so "Ann", null, "Lee" gives "AL"; with no parts it gives "".
     */
    val initials: String
        get() {
            var text = ""
            if (!firstName.isNullOrEmpty()) text += firstName.first()
            if (!middleName.isNullOrEmpty()) text += middleName.first()
            return if (!lastName.isNullOrEmpty()) text + lastName.first() else text
        }

    /**
     * The order here is the wire format: the isCompany marker and value come first, then the
     * first, middle, last and company strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val company = isCompany
        // Nullable flag: a presence marker, then the value
        if (company == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (company) 1 else 0)
        }
        dest.writeString(firstName)
        dest.writeString(middleName)
        dest.writeString(lastName)
        dest.writeString(companyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BrideVelName> {
        override fun createFromParcel(parcel: Parcel): BrideVelName {
            // A marker of 0 gives null without reading a second int; otherwise the next int
            // decides, with nonzero meaning true.
            return BrideVelName(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BrideVelName?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrideVelName> = Creator()
    }
}
