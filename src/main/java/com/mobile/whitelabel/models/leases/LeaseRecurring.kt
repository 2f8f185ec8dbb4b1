/*
 * Holds one recurring lease charge parsed from JSON, using the serialized names on its fields, and
 * passes it between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable nested
 * object is preceded by an int flag of 0 (absent) or 1 (present), and each list by that flag and
 * then its size. The amount due is not read directly: amount(clientContact) picks a split share
 * when the contact names an opposite client, and canSetupAutopay combines the meta rules with the
 * current autopay state.
 */
package com.mobile.whitelabel.models.leases

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.jsonapi.transaction.ClientContact
import com.mobile.whitelabel.models.rent.Account
import com.mobile.whitelabel.models.rent.Transaction
import kotlinx.parcelize.parcelableCreator

/**
 * createFromParcel passes values to this constructor by position, so adding or moving a parameter
 * means changing both that call and writeToParcel.
 */
data class LeaseRecurring(
    val id: Int,
    @SerializedName("user_id")
    val userId: Int,
    val day: Int,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("last_date")
    val lastDate: String?,
    @SerializedName("next_post_date")
    var nextPostDate: String?,
    @SerializedName("details")
    val details: String?,
    val totalItems: Int,
    val period: Int,
    private var amount: Double,
    val meta: LeaseRecurringMeta?,
    var autopay: Autopay?,
    @SerializedName("account")
    val account: Account?,
    @SerializedName("account_sub")
    val accountSub: Account?,
    var address: String?,
    var leaseName: String?,
    var leaseId: String? = null,
    var payee: String?,
    @SerializedName("item_category")
    val itemCategory: String?,
    @SerializedName("item_id")
    val itemId: String?,
    val transactions: List<Transaction>?,
    var recurringable: Recurringable?,
    var userEndDate: String? = "-",
    var daysBeforeDue: Int = 0,
    var split: List<Split>? = null
) : Parcelable {

    /**
     * Returns the opposite client's share when the contact has an oppositeClientId and split has
     * entries, and the stored amount otherwise. With split entries for client 5 at 300.0 and
     * client 7 at 200.0, opposite client 7 gives 200.0, while opposite client 9 gives 0.0 rather
     * than the full amount.
     */
    fun amount(clientContact: ClientContact?): Double {
        if (clientContact?.oppositeClientId != null &&
            split != null && split!!.isNotEmpty()) return split?.find { it.clientId == clientContact.oppositeClientId }?.amount ?: 0.0
        return amount
    }

    /**
     * True only when the meta rules explicitly allow autopay and there is either no autopay record
     * or a disabled one. A missing meta, rules or allowed value counts as not allowed.
     */
    fun canSetupAutopay(): Boolean = meta?.rules?.canSetupAutopay?.allowed == true && (autopay == null || autopay?.isEnabled == false)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(userId)
        dest.writeInt(day)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(lastDate)
        dest.writeString(nextPostDate)
        dest.writeString(details)
        dest.writeInt(totalItems)
        dest.writeInt(period)
        dest.writeDouble(amount)
        // The flag comes first so the reader knows whether to call the nested creator.
        // createFromParcel tests the same flag with readInt() == 0.
        if (meta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
        if (autopay == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            autopay?.writeToParcel(dest, flags)
        }
        if (account == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            account.writeToParcel(dest, flags)
        }
        if (accountSub == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            accountSub.writeToParcel(dest, flags)
        }
        dest.writeString(address)
        dest.writeString(leaseName)
        dest.writeString(leaseId)
        dest.writeString(payee)
        dest.writeString(itemCategory)
        dest.writeString(itemId)
        // Writes the flag, the size and then each Transaction in sequence. An empty list is
        // written as flag 1 and size 0, so it comes back as an empty list, not null.
        if (transactions == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(transactions.size)
            transactions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (recurringable == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            recurringable?.writeToParcel(dest, flags)
        }
        dest.writeString(userEndDate)
        dest.writeInt(daysBeforeDue)
        // split uses the same layout as transactions, so a round trip keeps the difference between
        // a null split and an empty one, which amount() treats alike.
        if (split == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(split!!.size)
            split?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaseRecurring> = object : Parcelable.Creator<LeaseRecurring> {
            // Values are read in constructor order. startDate is asserted non-null because
            // writeToParcel writes it from a non-null property.
            override fun createFromParcel(source: Parcel): LeaseRecurring {
                return LeaseRecurring(
                    source.readInt(), source.readInt(), source.readInt(),
                    source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readInt(), source.readInt(), source.readDouble(), if (source.readInt() == 0) null else LeaseRecurringMeta.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Autopay.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<Account>().createFromParcel(source),
                    if (source.readInt() == 0) null else parcelableCreator<Account>().createFromParcel(source),
                    source.readString(), source.readString(), source.readString(), source.readString(), source.readString(),
                    // Lists are stored as a size followed by the items, without per-item null markers
                    source.readString(), if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<Transaction>(size).apply { repeat(size) { add(Transaction.CREATOR.createFromParcel(source)) } }
                    },
                    if (source.readInt() == 0) null else parcelableCreator<Recurringable>().createFromParcel(source), source.readString(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt().let { size ->
                        ArrayList<Split>(size).apply { repeat(size) { add(parcelableCreator<Split>().createFromParcel(source)) } }
                    }
                )
            }

            override fun newArray(size: Int): Array<LeaseRecurring?> {
                return arrayOfNulls(size)
            }
        }
    }
}
