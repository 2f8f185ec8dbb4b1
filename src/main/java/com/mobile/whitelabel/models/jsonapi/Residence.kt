/*
 * Models a renter-profile residence as a JSON:API resource, with Moshi mapping snake_case keys to
 * its fields. It converts into an editable ResidenceForm and travels between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel walk the fields in one shared order, so
 * either side may change only together with the other.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import app.forms.FormCommand
import app.forms.ResidenceForm
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "renter_profile_residence")
data class Residence(
    @field:Json(name = "address")
    var address : AddressInfo? = null,

    @field:Json(name = "is_current")
    val isCurrent : Boolean? = null,
    val email : String? = null,
    val phone : String? = null,

    @field:Json(name = "no_manager")
    val noManager : Boolean? = null,
    @field:Json(name = "move_in_date")
    val moveInDate : String? = null,
    @field:Json(name = "move_out_date")
    val moveOutDate : String? = null,
    @field:Json(name = "month_payment")
    val monthPayment : Double? = null,
    @field:Json(name = "manager_name")
    val managerName : String? = null,
    @field:Json(name = "no_manager_explain")
    val pleaseExplain : String? = null,
    var profile : HasOne<BrideVel>? = null

): Resource(), Parcelable {
    /**
     * Builds an update-mode form. Absent flags collapse to false: isCurrent holds only for an
     * explicit true, and isOwned only for an explicit noManager of false. updateZip is true when
     * the address or its zip is null or empty.
     */
    fun toResidenceForm(): ResidenceForm {
        return ResidenceForm(
            residenceId = id.getNumbersFromInput(),
            isCurrent = isCurrent == true,
            isOwned = noManager == false,
            address = MutableLiveData(address), moveInDate = MutableLiveData(moveInDate), moveOutDate = MutableLiveData(moveOutDate),
            monthPayment = MutableLiveData(monthPayment?.toTwoDigitsFormat()),
            managerName = MutableLiveData(managerName), email = MutableLiveData(email),
            phone = MutableLiveData(phone), pleaseExplain = MutableLiveData(pleaseExplain), formCommand = FormCommand.UPDATE,
            zip = MutableLiveData(address?.zip), updateZip = address?.zip.isNullOrEmpty())
    }
    /**
     * Lists only the declared fields, leaving out what Resource supplies, such as the id.
     */
    override fun toString() = "Residence(address=$address, isCurrent=$isCurrent, email=$email, phone=$phone, noManager=$noManager, moveInDate=$moveInDate, moveOutDate=$moveOutDate, monthPayment=$monthPayment, managerName=$managerName, pleaseExplain=$pleaseExplain, profile=$profile)"

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which carries null itself. The address, the booleans and the
     * payment instead get a leading presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks a null address; a 1 is followed by the address's own parcel data.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address!!.writeToParcel(dest, flags)
        }
        // A nullable boolean takes up to two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1.
        if (isCurrent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isCurrent) 1 else 0)
        }
        dest.writeString(email)
        dest.writeString(phone)
        if (noManager == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (noManager) 1 else 0)
        }
        dest.writeString(moveInDate)
        dest.writeString(moveOutDate)
        if (monthPayment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(monthPayment)
        }
        dest.writeString(managerName)
        dest.writeString(pleaseExplain)
        // Written last, so it is read back last, through readSerializable and an unchecked cast.
        dest.writeSerializable(profile)
    }

    class Creator : Parcelable.Creator<Residence> {
        override fun createFromParcel(parcel: Parcel): Residence {
            // Named arguments are evaluated in source order, so each flag read comes before its
            // value read, mirroring writeToParcel exactly.
            return Residence(
                address = if (parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                isCurrent = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                email = parcel.readString(),
                phone = parcel.readString(),
                noManager = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                moveInDate = parcel.readString(),
                moveOutDate = parcel.readString(),
                monthPayment = if (parcel.readInt() == 0) null else parcel.readDouble(),
                managerName = parcel.readString(),
                pleaseExplain = parcel.readString(),
                profile = parcel.readSerializable() as HasOne<BrideVel>?
            )
        }

        override fun newArray(size: Int): Array<Residence?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static CREATOR field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Residence> = Creator()
    }

}
