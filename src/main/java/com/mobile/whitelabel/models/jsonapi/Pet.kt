/*
 * Models a pet resource of JSON:API type renter_profile_pet, turns it into an editable PetForm or
 * a read-only PetView, and lets it travel through a Parcel. Both mappings resolve the avatar
 * relationship against the owning document and take the preview URL from it. setAvatar builds a
 * document that includes the file so that this resolution can succeed. writeToParcel writes the
 * fields in one fixed order and Creator reads them back in that order, with a presence flag before
 * the nullable int.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.application.pet.PetView
import com.mobile.whitelabel.models.user.image.ImageSize
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.ObjectDocument
import moe.banana.jsonapi2.Resource
import app.forms.FormCommand
import app.forms.ImageUrlItem
import app.forms.Loading
import app.forms.PetForm

@JsonApi(type = "renter_profile_pet")
data class Pet(

        @field:Json(name = "type")
        val petType: Int? = null,
        val name: String? = null,
        val weight: String? = null,
        val breed: String? = null,
        var avatar: HasOne<FileTC>? = null,
        var profile: HasOne<BrideVel>? = null
) : Resource(), Parcelable {

    /**
     * Resolves the relationship through the document this resource belongs to instead of holding
     * the file itself.
     */
    val avatarFile: FileTC?
        get() = avatar?.get(document)

    fun toPetForm(moshi: Moshi): PetForm {
        val recordId = id.getNumbersFromInput()
        val url = getPetPreview(moshi)?.url
        // Without a preview URL the photo slot gets Loading instead of an image item, and the form
        // is always marked UPDATE.
        return PetForm(
                recordId = recordId,
                photo = if (url != null) ImageUrlItem(url, avatarFile) else Loading.INSTANCE,
                typeId = petType,
                name = MutableLiveData(name),
                weight = MutableLiveData(weight),
                breed = MutableLiveData(breed),
                formCommand = FormCommand.UPDATE
        )
    }

    fun toPetsView(moshi: Moshi): PetView = PetView(
            id = id.getNumbersFromInput(),
            petType = petType,
            breed = breed,
            weight = weight,
            name = name,
            photo = getPetPreview(moshi)?.url
    )

    /**
     * Returns null when no avatar file resolves, otherwise delegates to the file's getPreview with
     * the given Moshi.
     */
    private fun getPetPreview(moshi: Moshi): ImageSize? {
        val avatar = avatarFile ?: return null
        return avatar.getPreview(moshi)
    }

    override fun describeContents(): Int = 0

    /**
     * Parcel values are read back by position, so this order must match Creator.createFromParcel
     * exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 marker precedes the int so null can be told from a real type: type 3 is written as
        // 1 then 3, and null as a single 0.
        if (petType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(petType)
        }
        dest.writeString(name)
        dest.writeString(weight)
        dest.writeString(breed)
        // Relationships travel as Serializable objects.
        dest.writeSerializable(avatar)
        dest.writeSerializable(profile)
    }

    // Links the file as avatar and returns the pet taken from a document that includes it.
    fun setAvatar(avatarFile: FileTC?): Pet {
        // A null file leaves the current avatar untouched and returns this same instance.
        if (avatarFile != null) {
            this.avatar = HasOne(avatarFile)
            val doc = ObjectDocument<Pet>()
            doc.set(this)
            doc.addInclude(avatarFile)
            // Falls back to this instance if the document yields no primary resource.
            return doc.get() ?: this
        }
        return this
    }

    class Creator : Parcelable.Creator<Pet> {
        /**
         * Each read consumes the next value, so the argument order mirrors writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Pet = Pet(
                petType = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                weight = parcel.readString(),
                breed = parcel.readString(),
                avatar = parcel.readSerializable() as HasOne<FileTC>?,
                profile = parcel.readSerializable() as HasOne<BrideVel>?
        )

        override fun newArray(size: Int): Array<Pet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pet> = Creator()
    }
}
