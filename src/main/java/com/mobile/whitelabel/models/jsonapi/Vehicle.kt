/*
 * Models a renter profile vehicle resource that is read from JSON:API, can be written to Android
 * parcels and can be turned into a VehicleForm for editing. The parcel constructor and
 * writeToParcel must keep the same field order: nullable ints as a flag then a value, strings
 * directly, and the profile relationship last as a serializable.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData

import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.State

import app.forms.VehicleForm

import com.squareup.moshi.Json

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "renter_profile_vehicle")
data class Vehicle(
    @field:Json(name = "type")
    val vehicleType: Int? = null,
    val make: String? = null,
    val model: String? = null,
    val year: Int? = null,
    val color: String? = null,
    val license: String? = null,
    @field:Json(name = "license_state")
    val licenseState: String? = null,

    var profile: HasOne<BrideVel>? = null
) : Resource(), Parcelable {

    /**
     * Each nullable int reads a flag first, and the value is read only when the flag is non-zero,
     * so year 2015 arrives as 1, 2015 and a null year as a lone 0.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        parcel: Parcel
    ) : this(
        vehicleType = parcel.run { if (readInt() != 0) readInt() else null },
        make = parcel.readString(),
        model = parcel.readString(),
        year = parcel.run { if (readInt() != 0) readInt() else null },
        color = parcel.readString(),
        license = parcel.readString(),
        licenseState = parcel.readString(),
        profile = parcel.readSerializable() as HasOne<BrideVel>?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Nullable ints are written as a presence flag followed by the value
            vehicleType?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(make)
            writeString(model)
            year?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            writeString(color)
            writeString(license)
            writeString(licenseState)
            writeSerializable(profile)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(p: Parcel) = Vehicle(parcel = p)
            override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
        }
    }

    /**
     * The state name is found by matching licenseState against each State's abbreviation. A null
     * list or no match leaves that form field null, and a null year stays null instead of becoming
     * text.
     */
    fun toFormType(states: List<State>?) = VehicleForm(
        vehicleId = id.getNumbersFromInput(),
        vehicleTypeId = vehicleType,
        make = MutableLiveData(make),
        model = MutableLiveData(model),
        year = MutableLiveData(year?.toString()),
        color = MutableLiveData(color),
        license = MutableLiveData(license),
        licenseState = MutableLiveData(states?.firstOrNull { it.abbreviation == licenseState }?.name)
    )

    /**
     * Prints only the constructor fields; the inherited id is left out.
     */
    override fun toString(): String {
        return buildString {
            append("Vehicle(")
            append("vehicleType=$vehicleType, ")
            append("make=$make, ")
            append("model=$model, ")
            append("year=$year, ")
            append("color=$color, ")
            append("license=$license, ")
            append("licenseState=$licenseState, ")
            append("profile=$profile")
            append(")")
        }
    }
}
