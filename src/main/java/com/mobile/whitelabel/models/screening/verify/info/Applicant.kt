package com.mobile.whitelabel.models.screening.verify.info

import com.google.gson.annotations.SerializedName

/**
 * The applicant's identity as typed on the screening "provide information" form, sent for the
 * credit, criminal and eviction checks. employmentStatus is an EmploymentStatuses value.
 */
data class Applicant(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("middle_name")
    val middleName: String?,
    @SerializedName("date_of_birth")
    val dateOfBirth: String,
    @SerializedName("ssn")
    val socialSecurityNumber: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("employment_status")
    val employmentStatus: String,
    @SerializedName("address")
    val address: AddressInfo?,
    @SerializedName("monthly_income")
    val monthlyIncome: Double
)
