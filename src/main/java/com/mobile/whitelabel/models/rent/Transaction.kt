/*
 * Holds one transaction record that Gson fills from JSON, where the SerializedName keys map
 * snake_case fields, and that Android passes between components through a Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because the Parcel
 * carries no field names. Each nullable value goes in behind an int flag of 1 or 0, and each
 * boolean goes in as an int. CREATOR is the entry point Android calls to rebuild the object.
 * isItemChecked and isEnableAllow are the only mutable fields, and they travel with the record.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.models.payments.checkout.Checkout
import com.mobile.whitelabel.models.screening.Property
import kotlinx.parcelize.parcelableCreator

data class Transaction(
        val id: Int,
        val category: String?,
        val name: String?,
        val date: String,
        val amount: Double?,
        val balance: Double?,
        val status: Int,
        @SerializedName("account_id")
        val accountId: Int,
        @SerializedName("account_sub_id")
        val accountSubId: Int?,
        @SerializedName("is_recurring")
        val isRecurring: Boolean = false,
        @SerializedName("account_sub")
        val accountSub: AccountSub?,
        val account: Account?,
        val meta: TransactionMeta,
        val checkout: Checkout?,
        val property: Property?,
        val recurring: LeaseRecurring?,
        val lease: Lease?,
        @SerializedName("item_category")
        val itemCategory: String?,
        @SerializedName("user_id")
        val userId: Int?,
        var isItemChecked: Boolean = true, //default is selected
        var isEnableAllow: Boolean = true
) : Parcelable {

        /**
         * Reads the fields back in the exact order writeToParcel wrote them, so a change to either
         * one must be mirrored in the other. When a flag int is 0, the value is null and its
         * payload is not read, which keeps later reads aligned. date is read with !!, so a null
         * string in that slot throws a NullPointerException. meta is read directly with no flag
         * because it is not nullable.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcelableCreator<AccountSub>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Account>().createFromParcel(parcel),
                TransactionMeta.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Checkout>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Property.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LeaseRecurring.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Lease.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
                ,
                parcel.readInt() != 0
        )

        /**
         * Each nullable field becomes a flag followed by its payload. For example, amount = 12.5
         * writes 1 and then 12.5, while amount = null writes only 0. The reader in the constructor
         * depends on this layout.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(category)
                parcel.writeString(name)
                parcel.writeString(date)
                if (amount == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeDouble(amount)
                }
                if (balance == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeDouble(balance)
                }
                parcel.writeInt(status)
                parcel.writeInt(accountId)
                if (accountSubId == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(accountSubId)
                }
                // Booleans are stored as 1 or 0, and the constructor turns them back with != 0.
                parcel.writeInt(if (isRecurring) 1 else 0)
                // Nested objects write themselves into the same Parcel right after their flag. The
                // constructor rebuilds AccountSub and Account through parcelableCreator and the
                // other nested types through their CREATOR, so each nested write must match its
                // reader.
                if (accountSub == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        accountSub.writeToParcel(parcel, flags)
                }
                if (account == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        account.writeToParcel(parcel, flags)
                }
                // This has no presence flag, matching the constructor, which calls
                // TransactionMeta.CREATOR unconditionally.
                meta.writeToParcel(parcel, flags)
                if (checkout == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        checkout.writeToParcel(parcel, flags)
                }
                if (property == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        property.writeToParcel(parcel, flags)
                }
                if (recurring == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        recurring.writeToParcel(parcel, flags)
                }
                if (lease == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        lease.writeToParcel(parcel, flags)
                }
                parcel.writeString(itemCategory)
                if (userId == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(userId)
                }
                // The two selection flags are written last, matching the final two reads in the
                // constructor.
                parcel.writeInt(if (isItemChecked) 1 else 0)
                parcel.writeInt(if (isEnableAllow) 1 else 0)
        }

        /**
         * Returns 0, meaning the Parcel holds no special contents such as file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android looks up this companion by the name CREATOR to rebuild single objects and to
         * size arrays of them.
         */
        companion object CREATOR : Parcelable.Creator<Transaction> {
                override fun createFromParcel(parcel: Parcel): Transaction {
                        return Transaction(parcel)
                }

                override fun newArray(size: Int): Array<Transaction?> {
                        return arrayOfNulls(size)
                }
        }

}
