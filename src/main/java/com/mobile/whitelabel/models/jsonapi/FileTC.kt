/*
 * Models a file resource from a jsonapi2 document. It exposes the file's attributes, its preview
 * and video job relations resolved against the owning document, and size details read from the
 * resource meta through a Moshi FileMeta adapter. It can be reduced to a FileTCSimple for message
 * use and passed between Android components as a Parcelable, where writeToParcel and
 * Creator.createFromParcel share one fixed field order.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.jsonapi.meta.FileMeta
import com.mobile.whitelabel.models.user.image.ImageSize
import com.mobile.whitelabel.models.user.image.Sizes
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import java.math.BigInteger

@JsonApi(type = "file")
data class FileTC(
    @field:Json(name = "file_url")
    var fileUrl: String? = null,
    @field:Json(name = "updated_at")
    var updateAt: String? = null,
    var type: Int? = null,
    @field:Json(name = "base_name")
    var shortName: String? = null,
    @field:Json(name = "is_image")
    var isImage: Boolean? = null,
    var name: String? = null,
    var ext: String? = null,
    var size: BigInteger? = null,
    var sizes: Sizes? = null,
    val token: String? = null,
    private var preview: HasOne<FileTC>? = null,
    @field:Json(name = "video_job")
    private val videoJob: HasOne<VideoJob>? = null,
) : Resource(), Parcelable {

    fun getFile(moshi: Moshi): Pair<ImageSize?, String?> {
        // Meta is decoded into FileMeta with the given Moshi on every call, and the non-null cast
        // means an absent meta throws instead of returning a pair; the pair holds the original
        // image size together with updateAt.
        val size = (meta?.get(moshi.adapter(FileMeta::class.java)) as FileMeta).sizes?.original
        val time = updateAt
        return Pair(size, time)
    }

    fun getFileUrl(moshi: Moshi): String? {
        // Unlike the fileUrl property, which comes from the file_url attribute, this value is read
        // from meta.
        return (meta?.get(moshi.adapter(FileMeta::class.java)) as FileMeta).fileUrl
    }

    fun getPreview(moshi: Moshi): ImageSize? {
        return (meta?.get(moshi.adapter(FileMeta::class.java)) as FileMeta).sizes?.preview
    }

    /**
     * Resolves the preview relation against the document this resource belongs to, giving null
     * when no relation is set.
     */
    fun getPreview() = preview?.get(document)

    /**
     * The copy drops isImage, preview and videoJob.
     */
    fun toMessageFile() = FileTCSimple(
            id = getId(),
            fileUrl = fileUrl,
            updateAt = updateAt,
            type = type,
            shortName = shortName,
            name = name,
            ext = ext,
            size = size,
            sizes = sizes,
            token = token,
    )

    fun videoJob() = videoJob?.get(document)

    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileUrl)
        dest.writeString(updateAt)
        val type = type
        // For example, a type of 5 is written as 1 then 5, while a null type is written as a
        // single 0.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(shortName)
        val isImage = isImage
        if (isImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The boolean is stored as an int, so a true isImage writes 1 then 1 and a false one
            // writes 1 then 0.
            dest.writeInt(if (isImage) 1 else 0)
        }
        dest.writeString(name)
        dest.writeString(ext)
        dest.writeSerializable(size)
        val sizes = sizes
        if (sizes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Sizes writes its own fields inline here, so the reader must hand the parcel to
            // Sizes.CREATOR at exactly this position.
            sizes.writeToParcel(dest, flags)
        }
        dest.writeString(token)
        dest.writeSerializable(preview)
        dest.writeSerializable(videoJob)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FileTC> {
        override fun createFromParcel(parcel: Parcel): FileTC {
            // Arguments are positional and mirror writeToParcel: each flagged value reads its
            // presence int first, isImage rebuilds its boolean by comparing the second int with
            // zero, and the sizes block is consumed in place.
            return FileTC(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigInteger?,
                    if (parcel.readInt() != 0) Sizes.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readSerializable() as HasOne<FileTC>?,
                    parcel.readSerializable() as HasOne<VideoJob>?,
            )
        }

        override fun newArray(size: Int): Array<FileTC?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileTC> = Creator()
    }
}
