/*
 * Holds one geocoding result that Gson parses, with @SerializedName mapping snake_case JSON keys
 * onto the properties, and carries it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor are a matched pair: the constructor must read every value in exactly
 * the order and shape it was written. GeoProperty and Geometry are written and read inline through
 * their own methods, not as separate parcelables.
 */
package com.mobile.whitelabel.models.mapbox

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GeoFeature(
    val id: String?,
    @SerializedName("place_type")
    val placeType: List<String>?,
    val relevance: Float?,
    val properties: GeoProperty?,
    @SerializedName("place_name")
    val placeName: String?,
    @SerializedName("matching_text")
    val matchingText: String?,
    @SerializedName("matching_place_name")
    val matchingPlaceName: String?,
    val bbox: List<Double>?,
    val center: List<Double>?,
    val geometry: Geometry?
) : Parcelable {

    /**
     * Each argument consumes the next slot, so this argument order mirrors writeToParcel. A flag
     * of 0 yields null without reading further, and a list is rebuilt by reading its size and then
     * that many doubles.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else GeoProperty(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() },
        if (parcel.readInt() == 0) null else Geometry(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // writeStringList stores a null list as a negative length, which createStringArrayList
        // turns back into null, so placeType needs no separate flag.
        parcel.writeStringList(placeType)
        // Nullable values are prefixed with 0 (null) or 1 (present)
        if (relevance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(relevance)
        }
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, flags)
        }
        parcel.writeString(placeName)
        parcel.writeString(matchingText)
        parcel.writeString(matchingPlaceName)
        // A list goes out as flag, size, then values: a four-element bbox writes 1, 4 and four
        // doubles, while a null bbox writes only 0.
        if (bbox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bbox.size)
            for (value in bbox) {
                parcel.writeDouble(value)
            }
        }
        if (center == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(center.size)
            for (value in center) {
                parcel.writeDouble(value)
            }
        }

        if (geometry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geometry.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GeoFeature> {
        override fun createFromParcel(parcel: Parcel): GeoFeature {
            return GeoFeature(parcel)
        }

        override fun newArray(size: Int): Array<GeoFeature?> {
            return arrayOfNulls(size)
        }
    }
}
