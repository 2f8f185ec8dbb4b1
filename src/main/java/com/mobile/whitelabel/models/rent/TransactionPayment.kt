/*
 * Models a payment within a transaction as a JSON:API resource of type transaction_payment,
 * holding amount, date, status, method and refund details, with links to a user, client, online
 * record and files. The public getters resolve those links, while writeToParcel and Creator copy
 * the object through a Parcel in one fixed field order that both sides must share.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.transaction.Client
import com.mobile.whitelabel.models.jsonapi.user.User
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction_payment")
data class TransactionPayment(
    val amount: Double? = null,
    val date: String? = null,
    val details: String? = null,
    @field:Json(name = "method_details") val methodDetails: String? = null,
    @field:Json(name = "is_refund") val isRefund: Boolean? = null,
    val status: String? = null,
    val method: Int? = null,
    private val user: HasOne<User>? = null,
    private val client: HasOne<Client>? = null,
    private val online: HasOne<Online>? = null,
    private val files: HasMany<FileTC>? = null
) : Resource(), Parcelable {

    /**
     * Each relationship is looked up against the document inherited from Resource; a null link
     * gives null, and getFiles gives an empty list instead.
     */
    fun getUser(): User? = user?.get(document)
    fun getClient(): Client? = client?.get(document)
    fun getOnline(): Online? = online?.get(document)
    fun getFiles(): List<FileTC> = files?.get(document) ?: emptyList()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable numbers carry a leading marker: 0 for null, else 1 then the value, so an amount
        // of 12.5 writes 1 followed by 12.5.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        // Strings need no marker because writeString and readString carry null themselves.
        dest.writeString(date)
        dest.writeString(details)
        dest.writeString(methodDetails)

        // isRefund takes up to two ints: null writes 0, true writes 1 then 1, and false writes 1
        // then 0.
        if (isRefund == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRefund) 1 else 0)
        }
        dest.writeString(status)

        if (method == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(method)
        }
        // Relationship references go through Java serialization and are cast back to their types
        // when read.
        dest.writeSerializable(user)
        dest.writeSerializable(client)
        dest.writeSerializable(online)
        dest.writeSerializable(files)
    }

    class Creator : Parcelable.Creator<TransactionPayment> {
        /**
         * Reads must mirror writeToParcel step by step; each marker is read first, so the value is
         * consumed only when present.
         */
        override fun createFromParcel(parcel: Parcel): TransactionPayment {
            return TransactionPayment(
                amount = if (parcel.readInt() != 0) parcel.readDouble() else null,
                date = parcel.readString(),
                details = parcel.readString(),
                methodDetails = parcel.readString(),

                isRefund = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                status = parcel.readString(),
                method = if (parcel.readInt() != 0) parcel.readInt() else null,
                user = parcel.readSerializable() as HasOne<User>?,
                client = parcel.readSerializable() as HasOne<Client>?,
                online = parcel.readSerializable() as HasOne<Online>?,
                files = parcel.readSerializable() as HasMany<FileTC>?
            )
        }

        override fun newArray(size: Int): Array<out TransactionPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPayment> = Creator()
    }
}
