/*
 * Maps a JSON:API "credit_bureau_subscription" resource with identity fields, lease and payment
 * ids, report options, an address and a has-one link to Subscription. getMeta decodes the
 * resource's meta into PaymentMethodMeta with a Moshi adapter. subscription() resolves the link
 * against the document that holds this resource. The parcel layout is seven strings, two flagged
 * booleans, two strings, a flagged address, then the serialized relationship, and Creator must
 * read it in exactly that order.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcel
import android.os.Parcelable
import com.mobile.whitelabel.models.payments.PaymentMethodMeta
import com.mobile.whitelabel.models.screening.verify.info.AddressInfo
import com.squareup.moshi.Moshi
import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "credit_bureau_subscription")
data class CreditBureauSubscription(
    val birthday: String? = null,
    @field:Json(name = "first_name") val firstName: String? = null,
    @field:Json(name = "last_name") val lastName: String? = null,
    @field:Json(name = "middle_name") val middleName: String? = null,
    val ssn: String? = null,
    @field:Json(name = "lease_id") val leaseId: String? = null,
    @field:Json(name = "payment_method_id") var paymentMethodId: String? = null,
    @field:Json(name = "include_back_rent_report") val includeBackRentReport: Boolean? = null,
    @field:Json(name = "include_ended_leases") val includeEndedLeases: Boolean? = null,
    @field:Json(name = "back_rent_report_added_at") val backRentReportAddedAt: String? = null,
    @field:Json(name = "coupon") val couponId: String? = null,
    @field:Json(name = "address") var address: AddressInfo? = null,
    var subscription: HasOne<Subscription>? = null,
) : Resource(), Parcelable {

    /**
     * When the resource has no meta, the cast to the non-null PaymentMethodMeta type throws
     * instead of returning null.
     */
    fun getMeta(moshi: Moshi): PaymentMethodMeta =
        getMeta()?.get(moshi.adapter(PaymentMethodMeta::class.java)) as PaymentMethodMeta

    /**
     * Returns null when no relationship was set; otherwise the related Subscription is looked up
     * in the resource's own document.
     */
    fun subscription() = subscription?.get(getDocument())

    override fun toString(): String {
        return "CreditBureauSubscription(birthday=$birthday, firstName=$firstName, lastName=$lastName, middleName=$middleName, ssn=$ssn, leaseId=$leaseId, paymentMethodId=$paymentMethodId, includeBackRentReport=$includeBackRentReport, includeEndedLeases=$includeEndedLeases, backRentReportAddedAt=$backRentReportAddedAt, couponId=$couponId, address=$address, subscription=$subscription)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeString(ssn)
        parcel.writeString(leaseId)
        parcel.writeString(paymentMethodId)

        // nullable values are preceded by a presence flag
        includeBackRentReport?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        includeEndedLeases?.let {
            parcel.writeInt(1)
            parcel.writeInt(if(it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(backRentReportAddedAt)
        parcel.writeString(couponId)
        // The address follows its flag in AddressInfo's own layout, and Creator reads it back with
        // AddressInfo.CREATOR.
        address?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // The relationship goes last, using Java serialization, and Creator casts it back to
        // HasOne<Subscription>.
        parcel.writeSerializable(subscription)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CreditBureauSubscription> {
        override fun createFromParcel(parcel: Parcel): CreditBureauSubscription {
            // The arguments are positional, so they must follow both the constructor order and the
            // order of the writes above.
            return CreditBureauSubscription(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { AddressInfo.CREATOR.createFromParcel(parcel) },
                parcel.readSerializable() as HasOne<Subscription>?
            )
        }

        /**
         * Needed by the Parcelable contract for typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<CreditBureauSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the Creator by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreditBureauSubscription> = Creator()
    }

}
