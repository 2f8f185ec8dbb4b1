/*
 * A file attachment record whose JSON names are mapped for Gson. It can be passed through Android
 * Parcels and converted to a LocalFile database entity or a FileTC JSON:API resource.
 * writeToParcel and the Parcel constructor must agree field by field. Nullable numbers, booleans
 * and nested objects are stored as a 0/1 presence flag followed by the value. Because preview is
 * another FileTCSimple, parceling and toJsonApi both recurse down the preview chain.
 */
package com.mobile.whitelabel.models.attachments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.database.entity.messages.LocalFile
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.user.image.Sizes
import java.math.BigInteger
import moe.banana.jsonapi2.HasOne

data class FileTCSimple(
        val id: String,
        @SerializedName("file_url")
        var fileUrl: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("parent_id")
        var parentId: Int? = null,
        var type: Int? = null,
        @SerializedName("base_name")
        var shortName: String? = null,
        var name: String? = null,
        var ext: String? = null,
        val size: BigInteger? = null,
        val sizes: Sizes? = null,
        val token: String? = null,
        @SerializedName("is_archived")
        var isArchived: Boolean? = null,
        @SerializedName("update_at")
        var updateAt: String? = null,
        var preview: FileTCSimple? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The id is never written as
     * null, so !! holds for parcels produced by this class.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            source.readString(),
            source.readString(),
            source.readSerializable() as BigInteger?,
            source.readInt().let { if (it == 0) null else Sizes.CREATOR.createFromParcel(source) },
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() != 0 },
            source.readString(),
            source.readInt().let { if (it == 0) null else FileTCSimple.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(fileUrl)
        dest.writeString(createdAt)
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentId!!)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        dest.writeString(shortName)
        dest.writeString(name)
        dest.writeString(ext)
        // Written with Java serialization, so reading it back needs the matching readSerializable
        // call in the constructor.
        dest.writeSerializable(size)
        if (sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sizes.writeToParcel(dest, flags)
        }
        dest.writeString(token)
        if (isArchived == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isArchived!!) 1 else 0)
        }
        dest.writeString(updateAt)
        if (preview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writes the nested preview inline, behind its flag, with the same layout as this
            // object.
            preview!!.writeToParcel(dest, flags)
        }
    }

    /**
     * The arguments are positional in LocalFile's order, so parentId comes before fileUrl.
     * updateAt and preview are not passed to the entity.
     */
    fun toEntity() = LocalFile(id, parentId,fileUrl, createdAt, shortName, name,
            ext, size, sizes, token, type, isArchived)

    fun toJsonApi(): FileTC {
        // The preview is converted recursively, and a missing preview becomes a HasOne wrapping
        // null.
        val entity = FileTC(fileUrl,updateAt, type, shortName, name = name, ext = ext, size = size, sizes=sizes,
                token=token, preview = HasOne(preview?.toJsonApi()))
        // The id is set on the built resource rather than passed to the FileTC constructor.
        entity.setId(id)
        return entity
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileTCSimple> = object : Parcelable.Creator<FileTCSimple> {
            override fun createFromParcel(source: Parcel): FileTCSimple = FileTCSimple(source)
            override fun newArray(size: Int): Array<FileTCSimple?> = arrayOfNulls(size)
        }
    }
}
