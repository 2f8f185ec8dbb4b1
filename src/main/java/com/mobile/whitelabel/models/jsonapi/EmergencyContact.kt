/*
 * Models an emergency contact resource read through jsonapi2, turns it into an editable form for
 * updates, and passes it between Android components as a Parcelable. toEmergencyContactForm copies
 * each text field into its own MutableLiveData under an UPDATE command. writeToParcel and
 * Creator.createFromParcel must keep the same field order: five strings, then the serialized
 * profile relation.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import app.forms.EmergencyContactForm
import app.forms.FormCommand
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "renter_profile_emergency_contact")
data class EmergencyContact(
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val relationship: String? = null,
    val details: String? = null,
    var profile: HasOne<BrideVel>? = null
) : Resource(), Parcelable {

    fun toEmergencyContactForm(): EmergencyContactForm {
        // The resource id is passed through getNumbersFromInput, and the result becomes the form's
        // recordId.
        val id = getId().getNumbersFromInput()

        return EmergencyContactForm(
            formCommand = FormCommand.UPDATE,
            recordId = id,
            name = MutableLiveData(name),
            email = MutableLiveData(email),
            phone = MutableLiveData(phone),
            relationship = MutableLiveData(relationship),
            details = MutableLiveData(details),
        )
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(relationship)
        dest.writeString(details)
        dest.writeSerializable(profile)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EmergencyContact> {
        override fun createFromParcel(parcel: Parcel): EmergencyContact {
            // Arguments are positional, so these reads must follow the write order in
            // writeToParcel exactly; only the six constructor values travel through the parcel.
            return EmergencyContact(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as HasOne<BrideVel>?
            )
        }

        override fun newArray(size: Int): Array<EmergencyContact?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmergencyContact> = Creator()
    }
}
