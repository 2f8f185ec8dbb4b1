/*
 * Pairs a lease id with its back-rent periods and an optional credit bureau subscription, and
 * answers whether the past rent report is bought, can be purchased or does not apply.
 * isPastReportBought depends only on the subscription, and isAvailablePeriods checks the past
 * periods plus the back-rent periods that the active ones yield for the given CreditBureauData;
 * the other checks combine these two. Parcelling hands off to the periods' and the subscription's
 * own parcel code.
 */
package com.mobile.whitelabel.models.rent

import android.os.Parcel
import android.os.Parcelable

import com.mobile.whitelabel.models.jsonapi.CreditBureauSubscription
import com.mobile.whitelabel.models.jsonapi.transaction.CreditBureauData

data class LeaseCreditBureauInfo(
        var leaseId: String,
        var periods: CreditBureauBackRentHistory,
        var subscription: CreditBureauSubscription?
) : Parcelable {
    /**
     * Returns the same result as isAvailableToPurchase.
     */
    fun hasBackRent(creditBureauData: CreditBureauData): Boolean {
        return !isPastReportBought() && isAvailablePeriods(creditBureauData)
    }

    fun isAvailablePeriods(creditBureauData: CreditBureauData) =
            periods.pastPeriods.isNotEmpty() || periods.activePeriods.getBackRentPeriods(creditBureauData).isNotEmpty()

    fun isAvailableToPurchase(creditBureauData: CreditBureauData) =
            !isPastReportBought() && isAvailablePeriods(creditBureauData)

    /**
     * Once the report is bought, this method, hasBackRent and isAvailableToPurchase all return
     * false. Otherwise exactly one of isNA and isAvailableToPurchase is true.
     */
    fun isNA(creditBureauData: CreditBureauData) =
            !isPastReportBought() && !isAvailablePeriods(creditBureauData)

    fun isPastReportBought() = subscription?.backRentReportAddedAt != null

    // Compares and hashes the subscription before the periods
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaseCreditBureauInfo) return false
        if (leaseId != other.leaseId) return false
        if (subscription != other.subscription) return false
        return periods == other.periods
    }

    override fun hashCode(): Int {
        var result = leaseId.hashCode()
        result = 31 * result + (subscription?.hashCode() ?: 0)
        result = 31 * result + periods.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leaseId)
        periods.writeToParcel(parcel, flags)
        // A 0/1 marker follows the periods so that createFromParcel knows whether subscription
        // data comes next. Reads must keep the order: id, periods, marker, subscription.
        if (subscription != null) {
            parcel.writeInt(1)
            subscription?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LeaseCreditBureauInfo> {
        override fun createFromParcel(parcel: Parcel) = LeaseCreditBureauInfo(
                parcel.readString()!!,
                CreditBureauBackRentHistory.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CreditBureauSubscription.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<LeaseCreditBureauInfo>(size)
    }
}
