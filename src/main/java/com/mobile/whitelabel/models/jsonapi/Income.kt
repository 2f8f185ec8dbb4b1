/*
 * Turns a JSON:API "renter_profile_income" resource into an editable EmploymentForm and sends it
 * across Android parcels. Full-time and part-time types count as classic income. For those, the
 * amount and name fill the form's income and company-name fields. Any other type fills the
 * freelance-income and income-source fields instead. writeToParcel and CREATOR must handle the
 * fields in the same order, with an int flag written before the nullable income and address.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.base.extension.toTwoDigitsFormat
import com.mobile.whitelabel.enums.EmploymentTypes
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo


import app.forms.FormCommand
import app.forms.EmploymentForm

import com.squareup.moshi.Json

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "renter_profile_income")
data class Income(
    @field:Json(name = "type")
    val employmentType: String? = null,
    val name:String? = null,
    val position:String? = null,
    val income: Double? = null,
    val address: AddressInfo? = null,
    @field:Json(name = "start_date")
    val startDate: String = "",
    @field:Json(name = "end_date")
    val endDate: String = "",
    @field:Json(name = "is_current")
    val isCurrent:Boolean = false,
    @field:Json(name = "supervisor_phone")
    val supervisorPhone: String? = null,
    @field:Json(name = "supervisor_email")
    val supervisorEmail: String? = null,
    @field:Json(name = "supervisor_name")
    val supervisorName: String? = null,
    @field:Json(name = "work_phone")
    val workPhone:  String? = null,
    @field:Json(name = "office")
    val officeNumber: String? = null,
    var profile: HasOne<BrideVel>? = null
): Resource(), Parcelable {

    private fun formattedClassicIncome() = if (isClassicIncome()) {
        income?.toTwoDigitsFormat()
    } else null

    private fun getFreelanceIncome() = if (!isClassicIncome()) {
        income?.toTwoDigitsFormat()
    } else null

    private fun getCompanyName() =
        if (isClassicIncome()) this.name else null

    /**
     * This is true only when employmentType matches the FULL_TIME or PART_TIME value. A null or
     * unrecognised type counts as not classic, so its name goes to incomeSource and its amount
     * goes to freelanceIncome.
     */
    private fun isClassicIncome() =
        this.employmentType == EmploymentTypes.FULL_TIME.value
                || this.employmentType == EmploymentTypes.PART_TIME.value

    private fun getIncomeSource() = if (!isClassicIncome()) {
        this.name
    } else {
        null
    }
    /**
     * An empty endDate means the job has no end, so it is treated as current whatever isCurrent
     * holds. For example, endDate "" with isCurrent false still gives true. Once an endDate is
     * set, the stored isCurrent decides.
     */
    private fun isCurrentlyWorkHere():Boolean {
       return  if (this.endDate.isNotEmpty()) {
            this.isCurrent
        } else {
            true
        }
    }

    /**
     * recordId is taken from the resource id by getNumbersFromInput. If EmploymentTypes.find
     * returns null, the form shows FULL_TIME, but isEmployed is still computed from the raw type
     * string. shouldSyncZip is true when the address is null or its zip is null or empty. Every
     * form built here opens with the UPDATE command.
     */
    fun toIncomeForm() = EmploymentForm(
        recordId = this.getId().getNumbersFromInput(),
        isEmployed = this.isClassicIncome(),
        employmentType = MutableLiveData(EmploymentTypes.find(employmentType) ?: EmploymentTypes.FULL_TIME),
        address = MutableLiveData(this.address),
        income = MutableLiveData(this.formattedClassicIncome()),
        freelanceIncome = MutableLiveData(this.getFreelanceIncome()),
        name = MutableLiveData(this.getCompanyName()),
        incomeSource = MutableLiveData(this.getIncomeSource()),
        position = MutableLiveData(this.position),
        startDate = MutableLiveData(this.startDate),
        endDate = MutableLiveData(this.endDate),
        supervisorEmail = MutableLiveData(this.supervisorEmail),
        zip = MutableLiveData(this.address?.zip),
        shouldSyncZip = this.address?.zip?.isNullOrEmpty() ?: true,
        supervisorPhone = MutableLiveData(this.supervisorPhone),
        supervisorName = MutableLiveData(this.supervisorName),
        workPhone = MutableLiveData(this.workPhone),
        officeNumber = MutableLiveData(this.officeNumber),
        formCommand = FormCommand.UPDATE,
        isCurrent = this.isCurrentlyWorkHere(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employmentType)
        dest.writeString(name)
        dest.writeString(position)
        // A 0 or 1 int marks whether a double follows, because Parcel cannot hold a nullable
        // double. createFromParcel reads this flag first and only reads the double when the flag
        // is not 0.
        if (income == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1); dest.writeDouble(income)
        }
        // The address uses the same flag scheme. AddressInfo writes its own fields inline here,
        // and AddressInfo.CREATOR must consume exactly those fields on read.
        if (address == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            address.writeToParcel(dest, flags)
        }
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeInt(if (isCurrent) 1 else 0)
        dest.writeString(supervisorPhone)
        dest.writeString(supervisorEmail)
        dest.writeString(supervisorName)
        dest.writeString(workPhone)
        dest.writeString(officeNumber)
        // profile is written last as a Serializable, so createFromParcel must also read it last.
        // Moving any write here without moving the matching read would shift every later field.
        dest.writeSerializable(profile)
    }

    companion object CREATOR : Parcelable.Creator<Income> {
        override fun createFromParcel(parcel: Parcel): Income {
            return Income(
                employmentType = parcel.readString(),
                name = parcel.readString(),
                position = parcel.readString(),
                income = if(parcel.readInt() == 0) null else parcel.readDouble(),
                address = if(parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel),
                startDate = parcel.readString()!!,
                endDate = parcel.readString()!!,
                isCurrent = parcel.readInt() != 0,
                supervisorPhone = parcel.readString(),
                supervisorEmail = parcel.readString(),
                supervisorName = parcel.readString(),
                workPhone = parcel.readString(),
                officeNumber = parcel.readString(),
                profile = parcel.readSerializable() as HasOne<BrideVel>?,
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<Income?> {
            return arrayOfNulls(size)
        }
    }
}
