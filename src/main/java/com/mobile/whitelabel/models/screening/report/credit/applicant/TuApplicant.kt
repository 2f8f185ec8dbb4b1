/*
 * Holds the applicant section of a credit report and carries it between Android components as a
 * Parcelable. writeToParcel lays the fields down in one fixed order, and the private parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in that same order.
 * Nested report objects write themselves into the same parcel and are rebuilt by their own
 * creators. Any change to the field order or encoding must be made identically in the writer and
 * the reader.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.screening.report.credit.applicant.summary.ProfileSummary
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

/**
 * Applicant section of a credit report, mapped from JSON by the @Json keys. Every field
 * may be absent, so each is nullable, and the parcel format keeps null distinct from empty.
 */
data class TuApplicant(
    @Json(name = "Status") val status: TuStatus?,
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "MiddleName") val middleName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "SSNMessage") val ssnMessage: String?,
    @Json(name = "Addresses") val addresses: List<TuAddress>?,
    @Json(name = "PublicRecords") val publicRecords: List<PublicRecord>?,
    @Json(name = "Tradelines") val tradeLines: List<TuTradeLine>?,
    @Json(name = "ReportRetrievedOn") val reportRetrievedOn: String?,
    @Json(name = "Employments") val employments: List<TuEmployment>?,
    @Json(name = "Collections") val collections: List<TuCollection>?,
    @Json(name = "CollectionsCurrentBalanceTotal") val collectionsCurrentBalanceTotal: Int?,
    @Json(name = "InquirySubscriber") val inquirySubscriber: List<InquirySubscriber>?,
    @Json(name = "ProfileSummary") val profileSummary: ProfileSummary?,
    @Json(name = "ScoreModel") val scoreModel: ScoreModel?,
    @Json(name = "FraudIndicators") val fraudIndicators: List<FraudIndicators>?,
    @Json(name = "FileSummary") val fileSummary: FileSummary?,
    @Json(name = "FileNumber") val fileNumber: String?,
    ): Parcelable {

    // Nullable values are preceded by a 0/1 presence flag; lists also carry their size
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { TuStatus.CREATOR.createFromParcel(parcel) }, //status
        parcel.readString(), //firstName
        parcel.readString(), //middleName
        parcel.readString(), //lastName
        parcel.readString(), //ssnMessage
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<TuAddress>(size).also { list -> repeat(size) { list.add(TuAddress.CREATOR.createFromParcel(parcel)) } } }, //addresses
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<PublicRecord>(size).also { list -> repeat(size) { list.add(PublicRecord.CREATOR.createFromParcel(parcel)) } } }, //publicRecords
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<TuTradeLine>(size).also { list -> repeat(size) { list.add(parcelableCreator<TuTradeLine>().createFromParcel(parcel)) } } }, //tradeLines
        parcel.readString(), //reportRetrievedOn
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<TuEmployment>(size).also { list -> repeat(size) { list.add(TuEmployment.CREATOR.createFromParcel(parcel)) } } }, //employments
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<TuCollection>(size).also { list -> repeat(size) { list.add(TuCollection.CREATOR.createFromParcel(parcel)) } } }, //collections
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }, //collectionsCurrentBalanceTotal
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<InquirySubscriber>(size).also { list -> repeat(size) { list.add(InquirySubscriber.CREATOR.createFromParcel(parcel)) } } }, //inquirySubscriber
        parcel.readInt().takeIf { it != 0 }?.let { ProfileSummary.CREATOR.createFromParcel(parcel) }, //profileSummary
        parcel.readInt().takeIf { it != 0 }?.let { ScoreModel.CREATOR.createFromParcel(parcel) }, //scoreModel
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size -> ArrayList<FraudIndicators>(size).also { list -> repeat(size) { list.add(FraudIndicators.CREATOR.createFromParcel(parcel)) } } }, //fraudIndicators

        parcel.readInt().takeIf { it != 0 }?.let { FileSummary.CREATOR.createFromParcel(parcel) }, //fileSummary
        parcel.readString(), //fileNumber
    )

    /**
     * The writes here must match the reads in the private constructor one for one, because a
     * skipped, extra or reordered write shifts every later read onto the wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A single nested object gets only a presence flag with no size, and its own writeToParcel
        // then writes its fields straight after that flag.
        when (status) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The same flags value is passed down to every nested writer, so each nested
                // object is written under the caller's flags.
                status.writeToParcel(parcel, flags)
            }
        }
        // The four name and message strings need no flag, because writeString records null itself
        // and readString returns it as null.
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(ssnMessage)
        // For example, two addresses are written as 1, 2 and then both address records, and a null
        // list is written as just 0. An empty list is written as 1, 0 and is read back as an empty
        // ArrayList, not as null.
        when (addresses) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(addresses.size)
                // Elements follow one another with no separator, so the count written just before
                // them is the only thing that tells the reader where the list ends.
                addresses.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (publicRecords) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(publicRecords.size)
                publicRecords.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (tradeLines) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(tradeLines.size)
                // The reader rebuilds these elements through parcelableCreator rather than a
                // CREATOR field, so each element's own writeToParcel must produce whatever layout
                // that creator reads.
                tradeLines.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // This string sits between tradeLines and employments in both the write order and the read
        // order.
        parcel.writeString(reportRetrievedOn)
        when (employments) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(employments.size)
                employments.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (collections) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(collections.size)
                collections.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // A balance of 0 is written as 1, 0 and a null balance as just 0, so a zero total still
        // reads back as 0 and not as null.
        when (collectionsCurrentBalanceTotal) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The second readInt in the constructor consumes this raw value, and no size is
                // written because this field is not a list.
                parcel.writeInt(collectionsCurrentBalanceTotal)
            }
        }
        // The inquiry list uses the same flag, size and elements layout as the other lists.
        when (inquirySubscriber) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(inquirySubscriber.size)
                inquirySubscriber.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        // The profile summary, score model and file summary each write a flag and then the
        // object's own fields, with no size.
        when (profileSummary) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                profileSummary.writeToParcel(parcel, flags)
            }
        }
        when (scoreModel) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                scoreModel.writeToParcel(parcel, flags)
            }
        }
        // Fraud indicators come before fileSummary here, and the constructor reads them in the
        // same order.
        when (fraudIndicators) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(fraudIndicators.size)
                fraudIndicators.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        when (fileSummary) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                fileSummary.writeToParcel(parcel, flags)
            }
        }
        // The file number is the final value written, so the reader must also take it last.
        parcel.writeString(fileNumber)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcel framework finds this companion by the name CREATOR and uses it to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<TuApplicant> {
        override fun createFromParcel(parcel: Parcel): TuApplicant {
            // This method delegates to the private constructor, which is the only way code outside
            // the class can build an instance from a parcel.
            return TuApplicant(parcel)
        }

        override fun newArray(size: Int): Array<TuApplicant?> {
            // This method supplies correctly typed arrays for typed-array reads, with every slot
            // null until it is filled.
            return arrayOfNulls(size)
        }
    }
}
