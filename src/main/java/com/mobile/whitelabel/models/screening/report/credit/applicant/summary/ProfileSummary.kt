/*
 * Gathers a credit profile summary made of five SummaryInfo buckets, derogatory and past-due item
 * groups, and an inquiry count, parsed from JSON by Moshi and passed through Android Parcels.
 * writeToParcel writes each child inline with the child's own writeToParcel after a presence flag.
 * createFromParcel calls the matching child CREATOR at the same position, so the whole tree
 * becomes one flat stream. This works only if every child reads back exactly the ints and bytes it
 * wrote; otherwise every later field is misread.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant.summary

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProfileSummary(

    @Json(name = "ClosedWithBal")
    val closedWithBal: SummaryInfo?,

    @Json(name = "DerogItems")
    val derogItems: DerogItems?,

    @Json(name = "Installment")
    val installment: SummaryInfo?,

    @Json(name = "Mortgage")
    val mortgage: SummaryInfo?,

    @Json(name = "NumberOfInquiries")
    val numberOfInquiries: Int?,

    @Json(name = "Open")
    val open: SummaryInfo?,

    @Json(name = "PastDueItems")
    val pastDueItems: PastDueItems?,

    @Json(name = "Revolving")
    val revolving: SummaryInfo?,

    @Json(name = "Total")
    val total: SummaryInfo?
) : Parcelable {

    // Each nullable value is written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The child is written inline rather than with writeParcelable, so no class name is
        // stored. Each type is implied only by its position, which is why the reader names each
        // CREATOR explicitly.
        closedWithBal?.let {
            dest.writeInt(1)
            closedWithBal.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        derogItems?.let {
            dest.writeInt(1)
            derogItems.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        installment?.let {
            dest.writeInt(1)
            installment.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        mortgage?.let {
            dest.writeInt(1)
            mortgage.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // numberOfInquiries is the one primitive here. Its flag and int are read back by the
        // fifth, plain readInt argument.
        numberOfInquiries?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        open?.let {
            dest.writeInt(1)
            open.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // PastDueItems writes its own six flag/value pairs here, between open and revolving.
        pastDueItems?.let {
            dest.writeInt(1)
            pastDueItems.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        revolving?.let {
            dest.writeInt(1)
            revolving.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        total?.let {
            dest.writeInt(1)
            total.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * This static CREATOR is the one PastDueItems-style lookup point the framework uses for
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSummary> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileSummary> {
        /**
         * Arguments are read in declaration order, which is also the write order. Because five
         * positions share SummaryInfo.CREATOR, swapping two of them in only one method would swap
         * data silently instead of failing. Example: with only total present, the stream is eight
         * zeros, then 1, then total's data, giving eight nulls and a built total.
         */
        override fun createFromParcel(parcel: Parcel): ProfileSummary {
            return ProfileSummary(
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { DerogItems.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { PastDueItems.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { SummaryInfo.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<ProfileSummary?> {
            return arrayOfNulls(size)
        }
    }

}
