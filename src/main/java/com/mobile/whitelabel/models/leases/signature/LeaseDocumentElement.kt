/*
 * Models one positioned element of a lease document: Gson fills it from JSON whose snake_case keys
 * are mapped by @SerializedName, and Android components can pass it as a Parcelable. writeToParcel
 * writes the properties in declaration order, and the nested Creator reads that same sequence back
 * and passes it positionally to the constructor. The write order, the read order and the
 * constructor parameter order must stay in step, so adding, removing or reordering a property
 * means editing all three.
 */
package com.mobile.whitelabel.models.leases.signature

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.DocumentElements
import com.mobile.whitelabel.enums.LeaseAssigneeType
import com.mobile.whitelabel.models.jsonapi.PrefilledValue

/**
 * Every property defaults to null, so any JSON key may be absent; prefilledValue is the only var,
 * and the rest are fixed once built.
 */
data class LeaseDocumentElement(
    val id: String? = null,
    val token: String? = null,
    @SerializedName("type") val typeOfDocument: String? = null,
    @SerializedName("field_key") val fieldKey: DocumentElements? = null,
    @SerializedName("is_locked") val isLocked: Boolean? = null,
    @SerializedName("page_number") val pageNumber: Int? = null,
    @SerializedName("group_number") val groupNumber: Int? = null,
    @SerializedName("x_position") val xPosition: Float? = null,
    @SerializedName("y_position") val yPosition: Float? = null,
    @SerializedName("height") val height: Float? = null,
    @SerializedName("width") val width: Float? = null,
    @SerializedName("font_size") val fontSize: Int? = null,
    @SerializedName("prefilled_value") var prefilledValue: PrefilledValue? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("assignee_type") val assigneeType: LeaseAssigneeType? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("limit") val limit: Int? = null,
    @SerializedName("assignee_id") val assigneeId: Long? = null,
    val assigneeIdCurrentTenant: Long? = null,
    @SerializedName("image") val image: String? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable non-string values are preceded by a presence flag: 0 = null, 1 = value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Strings need no presence flag because writeString records null itself and readString
        // returns it as null.
        writeString(id)
        writeString(token)
        writeString(typeOfDocument)
        // Enums are written as their constant name, and on read valueOf throws if the name matches
        // no DocumentElements constant.
        if (fieldKey == null) writeInt(0) else { writeInt(1); writeString(fieldKey.name) }
        // A Boolean takes two ints: false is written as 1 then 0, and the reader takes the 1 to
        // mean a value follows and turns the 0 back into false.
        if (isLocked == null) writeInt(0) else { writeInt(1); writeInt(if (isLocked) 1 else 0) }
        if (pageNumber == null) writeInt(0) else { writeInt(1); writeInt(pageNumber) }
        if (groupNumber == null) writeInt(0) else { writeInt(1); writeInt(groupNumber) }
        if (xPosition == null) writeInt(0) else { writeInt(1); writeFloat(xPosition) }
        if (yPosition == null) writeInt(0) else { writeInt(1); writeFloat(yPosition) }
        if (height == null) writeInt(0) else { writeInt(1); writeFloat(height) }
        if (width == null) writeInt(0) else { writeInt(1); writeFloat(width) }
        if (fontSize == null) writeInt(0) else { writeInt(1); writeInt(fontSize) }
        // PrefilledValue writes itself, including its null case, and is read back with this
        // class's class loader.
        writeParcelable(prefilledValue, flags)
        writeString(placeholder)
        if (assigneeType == null) writeInt(0) else { writeInt(1); writeString(assigneeType.name) }
        writeString(createdAt)
        writeString(updatedAt)
        if (limit == null) writeInt(0) else { writeInt(1); writeInt(limit) }
        if (assigneeId == null) writeInt(0) else { writeInt(1); writeLong(assigneeId) }
        if (assigneeIdCurrentTenant == null) writeInt(0) else { writeInt(1); writeLong(assigneeIdCurrentTenant) }
        writeString(image)
    }

    class Creator : Parcelable.Creator<LeaseDocumentElement> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates arguments left to right, so the reads use up the parcel in
            // declaration order, and inside each if the flag read must come directly before its
            // value read.
            LeaseDocumentElement(
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else DocumentElements.valueOf(readString()!!),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readFloat(),
                if (readInt() == 0) null else readInt(),
                readParcelable(LeaseDocumentElement::class.java.classLoader),
                readString(),
                if (readInt() == 0) null else LeaseAssigneeType.valueOf(readString()!!),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readLong(),
                if (readInt() == 0) null else readLong(),
                readString()
            )
        }

        /**
         * Returns an array of the requested size, filled with nulls, for reading arrays of this
         * type from a Parcel.
         */
        override fun newArray(size: Int) = arrayOfNulls<LeaseDocumentElement?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaseDocumentElement> = Creator()
    }
}
