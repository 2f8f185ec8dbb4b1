/*
 * Models the consumer a credit report was requested for, filled from JSON by Moshi and Parcelable;
 * getters join name and address parts into single strings, each part passed through toDashType.
 */
package com.mobile.whitelabel.models.screening.report.credit

import android.os.Parcelable
import com.mobile.whitelabel.base.extension.toDashType
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestedConsumer(
    @Json(name = "FirstName") val firstName: String?,
    @Json(name = "LastName") val lastName: String?,
    @Json(name = "DateOfBirth") val dateOfBirth: String?,
    @Json(name = "Address") val address: Address?,
    @Json(name = "Age") val age: Int?
) : Parcelable {
    val fullName: String
        get() = "${firstName.toDashType()} ${lastName.toDashType()}"

    val fullAddress: String
        get() {
            // A null address leaves every part null, so toDashType alone sets each slot.
            val line1 = address?.addressLineOne.toDashType()
            val locality = address?.locality.toDashType()
            val region = address?.region.toDashType()
            val postalCode = address?.postalCode.toDashType()
            return "$line1, $locality, $region, $postalCode"
        }
}
