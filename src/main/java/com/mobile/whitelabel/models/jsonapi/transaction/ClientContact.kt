/*
 * Holds one contact's data as parsed from JSON and packs it into an Android Parcel by hand. The
 * blocked-payments field has both a Gson and a Moshi name, while user and relation ids have only
 * Moshi names. writeToParcel and createFromParcel must handle the fields in the same order.
 * BlockedPayments and UserPayments each write themselves into the same parcel in the middle of
 * this sequence, so any change to one side of the order needs the same change on the other.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.user.auth.UserPayments

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class ClientContact(
    val oppositeClientId: Long? = null,
    @SerializedName("blocked_payments") @Json(name = "blocked_payments") val blockedPayments: BlockedPayments? = null,
    @Json(name = "user_id") val userId: Int? = null,
    @Json(name = "relation_id") val relationId: Int? = null,
    val name: String? = null,
    val payments: UserPayments? = null,
    val role: String? = null,
    val isSystem: Boolean? = null,
    val isPaymentOrderEnabled: Boolean? = null,
    val isPartialPaymentsAllow: Boolean? = null
) : Parcelable {

    /**
     * Gives null if blockedPayments or its stripeConnect is missing; otherwise gives whatever
     * bankAccount holds.
     */
    fun isBankAccountBlocked() = blockedPayments?.stripeConnect?.bankAccount

    /**
     * Follows the same null chain as isBankAccountBlocked, but ends at card.
     */
    fun isCardBlocked() = blockedPayments?.stripeConnect?.card

    /**
     * A value of 0 marks no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (oppositeClientId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(oppositeClientId)
        }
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
        // writeString handles null on its own, so name and role get no presence flag, and
        // readString returns null for them.
        parcel.writeString(name)
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payments.writeToParcel(parcel, flags)
        }
        parcel.writeString(role)
        if (isSystem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints: false writes 1 then 0, true writes 1 then 1, and null
            // writes a single 0.
            parcel.writeInt(if (isSystem) 1 else 0)
        }
        if (isPaymentOrderEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPaymentOrderEnabled) 1 else 0)
        }
        if (isPartialPaymentsAllow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPartialPaymentsAllow) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientContact> {
        /**
         * The arguments are read in constructor order, and Kotlin evaluates them left to right, so
         * each flag is read right before its own value. Each line must match the writes in
         * writeToParcel exactly, or every later field reads shifted data.
         */
        override fun createFromParcel(parcel: Parcel) = ClientContact(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcelableCreator<BlockedPayments>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<UserPayments>().createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Returns an array of the requested size with every slot set to null.
         */
        override fun newArray(size: Int): Array<ClientContact?> {
            return arrayOfNulls(size)
        }
    }
}
