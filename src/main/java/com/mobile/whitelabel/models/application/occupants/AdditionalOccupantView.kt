/*
 * Models the extra people on an application as one Parcelable sealed hierarchy that code can match
 * on: co-applicants with a status and a pending action that defaults to None, dependents with
 * contact details, and free-text landlord requests.
 */
package com.mobile.whitelabel.models.application.occupants

import com.google.gson.annotations.SerializedName
import com.mobile.whitelabel.base.extension.isNotEmptyAndBlank
import com.mobile.whitelabel.enums.CoApplicantActions
import com.mobile.whitelabel.enums.CoApplicantStatus
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json

sealed class AdditionalOccupantView : Parcelable {

    @Parcelize
    data class CoApplicant(
        val id: Int,
        val email: String?,
        val name: String?,
        val status: CoApplicantStatus?,
        val action: CoApplicantActions = CoApplicantActions.None,
    ) : AdditionalOccupantView()

    /**
     * The phone field uses different JSON keys per library: Gson reads and writes "phoneNumber",
     * while Moshi uses "phone".
     */
    @Parcelize
    data class Dependent(
        val id: Int?,
        val rentalProfileId: Int?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        @SerializedName("phoneNumber")
        @Json(name = "phone")
        val phoneNumber: String?,
        val relation: String?,
        val birthday: String?
    ): AdditionalOccupantView() {
        /**
         * Joins only the non-blank name parts, so "Ann" and "Lee" give "Ann Lee", a null first
         * name with "Lee" gives " Lee", and two blanks give "".
         */
        fun getName(): String {
            return buildString {
                if (firstName != null && firstName.isNotEmptyAndBlank()) {
                    append(firstName)
                }
                if (lastName != null && lastName.isNotEmptyAndBlank()) {
                    append(" $lastName")
                }
            }
        }
    }

    @Parcelize
    data class LandlordRequest(
        val landlordRequest: String?,
    ) : AdditionalOccupantView()
}
