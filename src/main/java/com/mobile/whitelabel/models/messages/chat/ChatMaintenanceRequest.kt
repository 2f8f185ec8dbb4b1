/*
 * Wraps a maintenance request shown in a chat thread: it derives the main category's title and
 * icon and a thumbnail URL, and builds the thread's two opening system messages. It also writes
 * itself to and reads itself from an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must walk the fields in the same fixed order, and each nullable field is preceded by an int
 * flag, so a change to one side must be mirrored on the other.
 */
package com.mobile.whitelabel.models.messages.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.enums.MaintenanceRequestCategories
import com.mobile.whitelabel.enums.MessageSystemTypes
import com.mobile.whitelabel.models.attachments.FileTCSimple
import com.mobile.whitelabel.models.messages.contact.Avatar
import com.mobile.whitelabel.models.messages.contact.Contact
import com.mobile.whitelabel.models.messages.contact.Photo
import com.mobile.whitelabel.models.messages.contact.Sizes
import com.mobile.whitelabel.models.messages.message.Message
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.mobile.whitelabel.models.messages.message.sender.owner.Owner
import com.mobile.whitelabel.models.mr.MaintenanceRequestCategory
import com.mobile.whitelabel.models.screening.Property
import com.mobile.whitelabel.models.screening.PropertyUnit

data class ChatMaintenanceRequest(
        val id: Long,
        val title: String,
        @SerializedName("created_at") val createdAt: String,
        val categories: List<MaintenanceRequestCategory>?,
        val property: Property,
        val author: ChatMaintenanceRequestAuthor?,
        @SerializedName("property_unit") val propertyUnit: PropertyUnit? = null,
        val video: ChatMaintenanceRequestVideo? = null,
        val avatar: FileTCSimple? = null
): Parcelable {
    /**
     * The first category whose level is 1, or null when categories is null or none has level 1.
     */
    private val mainCategory: MaintenanceRequestCategory? get() {
        return categories?.find { it.level == 1 }
    }

    val mainCategoryTitle: String get() {
        return mainCategory?.name ?: "Other"
    }

    /**
     * Returns two messages that differ only in system type: the maintenance-request message first,
     * then a join-conversation copy. Both use the creation timestamp as body and date, and the
     * sender is null when there is no author.
     */
    fun generateInitialMessages(threadId: Int) : List<Message> {
        val messageType = MessageSystemTypes.MAINTENANCE_REQUEST.value
        val messageDate = createdAt

        val user = if(author == null) null else {
            // The Long id is narrowed with toInt, which keeps only the low 32 bits, so ids above
            // Int.MAX_VALUE wrap.
            val authorId = author.id.toInt()
            val authorName = author.name
            val authorRole = author.role
            // One 70x70 Photo is shared by both size slots; its URL is null if the avatar, its
            // sizes or the small photo is missing.
            val authorSize = Photo(author.avatar?.sizes?.smallPhoto?.url, 70, 70)

            val authorSizes = Sizes(authorSize, authorSize)

            val authorAvatar = Avatar(authorSizes)

            Sender(
                    Owner(authorId, authorRole, authorName, null),
                    Contact(authorName, authorAvatar)
            )
        }

        val initialMessage = Message(
                threadId = threadId,
                body = messageDate,
                systemType = messageType,
                sender = user,
                createdAt = messageDate
        )

        return arrayOf(
                initialMessage,
                initialMessage.copy(systemType = MessageSystemTypes.JOIN_CONVERSATION.value)
        ).asList()
    }

    val mainCategoryIconRes: Int
            get() {
                // With no main category, null is passed to fromId, and what that returns decides
                // the icon.
                return MaintenanceRequestCategories.fromId(mainCategory?.id).iconRes
            }

    val avatarUrl: String? get() {
        // An avatar with non-null sizes wins; otherwise the video preview's sizes are used.
        val sizes = avatar?.sizes ?: video?.preview?.sizes

        // Tries the tiny URL, then preview, then original, and yields null if all are missing.
        return sizes?.tiny?.url ?: sizes?.preview?.url ?: sizes?.original?.url
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(createdAt)
        // Flag 0 means absent and 1 means present, followed by the value.
        if(categories == null) {
            dest.writeInt(0x0)
        } else {
            // presence flag, then the item count, then the items
            dest.writeInt(0x1)
            // An empty list writes flag 1 and then count 0, so it reads back as an empty list, not
            // null.
            dest.writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // property is non-nullable, so it is written directly with no presence flag.
        property.writeToParcel(dest, flags)
        if(author == null) {
            dest.writeInt(0x0)
        } else {
            dest.writeInt(0x1)
            author.writeToParcel(dest, flags)
        }

        if(propertyUnit == null) dest.writeInt(0x0) else {
            dest.writeInt(0x1)
            propertyUnit.writeToParcel(dest, flags)
        }

        if(video == null) dest.writeInt(0x0) else {
            dest.writeInt(0x1)
            video.writeToParcel(dest, flags)
        }

        if(avatar == null) dest.writeInt(0x0) else {
            dest.writeInt(0x1)
            avatar.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMaintenanceRequest> = object : Parcelable.Creator<ChatMaintenanceRequest> {
            // Reads fields in exactly the write order; the !! on readString throws if a null
            // string was stored.
            override fun createFromParcel(parcel: Parcel): ChatMaintenanceRequest =
                    ChatMaintenanceRequest(
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt().let {
                                // Only 0 means null; any other flag value is treated as present
                                // and the next bytes are read as the value.
                                if(it == 0x0) null else {
                                    val size = parcel.readInt()
                                    ArrayList<MaintenanceRequestCategory>(size).apply {
                                        for(i in 0 until size) {
                                            add(MaintenanceRequestCategory.CREATOR.createFromParcel(parcel))
                                        }
                                    }
                                }
                            },
                            Property.CREATOR.createFromParcel(parcel),
                            parcel.readInt().let { if(it == 0x0) null else ChatMaintenanceRequestAuthor.CREATOR.createFromParcel(parcel) },
                            parcel.readInt().let { if(it == 0x0) null else PropertyUnit.CREATOR.createFromParcel(parcel) },
                            parcel.readInt().let { if(it == 0x0) null else ChatMaintenanceRequestVideo.CREATOR.createFromParcel(parcel) },
                            parcel.readInt().let { if(it == 0x0) null else FileTCSimple.CREATOR.createFromParcel(parcel) }
                    )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ChatMaintenanceRequest?> = arrayOfNulls(size)
        }
    }
}
