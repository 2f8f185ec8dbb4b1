/*
 * Carries a lease document's fields and its signature elements between Android components through
 * a Parcel. writeToParcel writes the fields in a fixed order, and Creator reads them back in that
 * same order, so both lists must change together. Nullable longs, booleans and the element list go
 * through the private Parcel helpers below, which put a presence int before each value. Each
 * element is written by its own writeToParcel and read by LeaseDocumentElement.CREATOR.
 */
package com.mobile.whitelabel.models.leases.signature

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class LeaseDocument(
    val id: String,
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("lease_id") val leaseId: Long? = null,
    val status: String? = null,
    @SerializedName("source_type") val sourceType: String? = null,
    @SerializedName("is_default_signature_enabled") val isDefaultSignatureEnabled: Boolean? = null,
    @SerializedName("is_system") val isSystem: Boolean? = null,
    @SerializedName("include_initials") var includeInitials: Boolean? = null,
    var name: String? = null,
    var content: String? = null,
    var uploadedFileUrl: String? = null,
    var elements: List<LeaseDocumentElement>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is written with no presence flag, and createFromParcel reads it back with !!, so a
        // null string read there throws.
        dest.writeString(id)
        dest.writeNullableLong(userId)
        dest.writeNullableLong(leaseId)
        dest.writeString(status)
        dest.writeString(sourceType)
        dest.writeNullableBoolean(isDefaultSignatureEnabled)
        dest.writeNullableBoolean(isSystem)
        dest.writeNullableBoolean(includeInitials)
        dest.writeString(name)
        dest.writeString(content)
        dest.writeString(uploadedFileUrl)
        // This must stay the last write, because readNullableElements is the last read in
        // createFromParcel.
        dest.writeNullableElements(elements, flags)
    }

    class Creator : Parcelable.Creator<LeaseDocument> {
        override fun createFromParcel(parcel: Parcel) = LeaseDocument(
            parcel.readString()!!,
            parcel.readNullableLong(),
            parcel.readNullableLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readNullableBoolean(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readNullableElements()
        )

        override fun newArray(size: Int) = arrayOfNulls<LeaseDocument>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaseDocument> = Creator()
    }
}

// Nullable values are written as a presence flag (0 or 1) followed by the value.
private fun Parcel.writeNullableLong(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // Both ints are written for a non-null value; for example, false writes 1 then 0.
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.writeNullableElements(elements: List<LeaseDocumentElement>?, flags: Int) {
    if (elements == null) {
        writeInt(0)
        return
    }
    writeInt(1)
    // The count lets the reader preallocate the list and loop exactly that many times. An empty
    // list writes 1 then 0 and reads back as an empty list, not null.
    writeInt(elements.size)
    for (element in elements) {
        element.writeToParcel(this, flags)
    }
}

private fun Parcel.readNullableLong(): Long? = if (readInt() == 0) null else readLong()

/**
 * Any nonzero second int reads back as true.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

private fun Parcel.readNullableElements(): ArrayList<LeaseDocumentElement>? {
    if (readInt() == 0) {
        return null
    }
    val size = readInt()
    val list = ArrayList<LeaseDocumentElement>(size)
    repeat(size) {
        list.add(LeaseDocumentElement.CREATOR.createFromParcel(this))
    }
    return list
}
