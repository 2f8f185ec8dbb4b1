/*
 * A JSON:API resource of type userClient holds a client's scalar attributes and its related user,
 * avatar, thread and opposite client. Each relationship is resolved through `get(document)` on the
 * document this resource was parsed into, and yields null when the relationship is absent.
 * `toJson` flattens the resource into a `ClientContact`, pulling the payments, the system flag and
 * the payment-order flags from the related user. Parcelable support is hand-written, so
 * `writeToParcel` and `createFromParcel` must read and write fields in exactly the same order.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.Avatar
import com.mobile.whitelabel.models.jsonapi.ThreadAPI
import com.mobile.whitelabel.models.jsonapi.user.User
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource
import kotlinx.parcelize.parcelableCreator

@JsonApi(type = "userClient")
data class Client(
    @field:Json(name = "blocked_payments")
    val blockedPayments: BlockedPayments? = null,
    @field:Json(name = "user_id")
    val userId: Int? = null,
    @field:Json(name = "relation_id")
    val relationId: Int? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val birthday: String? = null,
    val relation: String? = null,
    val role: String? = null,
    @field:Json(name = "real_user")
    private val user: HasOne<User>? = null,
    private val avatar: HasOne<Avatar>? = null,
    @field:Json(name = "thread")
    var thread: HasOne<ThreadAPI>? = null,
    @field:Json(name = "opposite")
    private val opposite: HasOne<Client>? = null
) : Resource(), Parcelable {

    /**
     * Both helpers return null when no user relationship is set, and otherwise pass `moshi` on to
     * the related `User`.
     */
    private fun getPayments(moshi: Moshi) = getUser()?.getPayments(moshi)
    private fun getIsSystem(moshi: Moshi) = getUser()?.getIsSystem(moshi)
    private fun getOpposite(): Client? = opposite?.get(document)

    fun getAvatar(): Avatar? = avatar?.get(document)

    fun getUser(): User? = user?.get(document)

    fun thread(): ThreadAPI? = thread?.get(document)

    /**
     * `oppositeClientId` is the opposite client's id converted to Long, and is null when there is
     * no opposite relationship. The user is resolved separately for each user-derived field.
     */
    fun toJson(moshi: Moshi): ClientContact {
        return ClientContact(
            oppositeClientId = getOpposite()?.id?.toLong(),
            blockedPayments = blockedPayments,
            userId = userId,
            relationId = relationId,
            name = name,
            payments = getPayments(moshi),
            role = role,
            isSystem = getIsSystem(moshi),
            isPaymentOrderEnabled = getUser()?.isPaymentOrderEnabled(),
            isPartialPaymentsAllow = getUser()?.isPartialPaymentsAllow()
        )
    }

    override fun describeContents() = 0

    /**
     * Nullable fields without their own null handling get a 0/1 presence flag first. For example,
     * a null `userId` writes just 0, while 42 writes 1 and then 42.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (blockedPayments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            blockedPayments.writeToParcel(parcel, flags)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (relationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(relationId)
        }
        // `writeString` accepts null directly, so the strings need no flag.
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(birthday)
        parcel.writeString(relation)
        parcel.writeString(role)
        // Relationships travel as Serializable objects in the same order the Creator casts them
        // back.
        parcel.writeSerializable(user)
        parcel.writeSerializable(avatar)
        parcel.writeSerializable(thread)
        parcel.writeSerializable(opposite)
    }

    /**
     * Reads in the exact write order, and each presence flag decides whether a value follows it.
     */
    class Creator : Parcelable.Creator<Client> {
        /**
         * The cast is unchecked because `readSerializable` returns only `Serializable?`, and
         * generic types are erased.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = Client(
            if (parcel.readInt() == 0) null else parcelableCreator<BlockedPayments>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as HasOne<User>?,
            parcel.readSerializable() as HasOne<Avatar>?,
            parcel.readSerializable() as HasOne<ThreadAPI>?,
            parcel.readSerializable() as HasOne<Client>?
        )

        override fun newArray(size: Int) = arrayOfNulls<Client>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Client> = Creator()
    }
}
