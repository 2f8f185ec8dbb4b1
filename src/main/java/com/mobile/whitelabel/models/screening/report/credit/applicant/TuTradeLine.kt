/*
 * Holds one credit tradeline from an applicant's screening report. Moshi decodes it from a JSON
 * object, with the @Json annotations mapping its PascalCase keys onto camelCase properties, and
 * Android components pass it along as a Parcelable. Dates, codes and the payment pattern stay raw
 * strings with no parsing, amounts arrive as numbers, and the nested Payments array decodes into
 * TuPayment items.
 */
package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable

import com.squareup.moshi.Json

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the constructor properties, so TuPayment
 * must be Parcelable too. Every property is nullable, so a JSON key that is missing or null yields
 * null rather than failing decoding. CreditLimit is the only Double amount, so a fractional value
 * such as 1200.5 in an Int field like HighCredit fails decoding.
 */
@Parcelize
data class TuTradeLine(
    @Json(name = "SubscriberId") val subscriberId: String?,
    @Json(name = "SubscriberName") val subscriberName: String?,
    @Json(name = "DateReported") val dateReported: String?,
    @Json(name = "AccountType") val accountType: String?,
    @Json(name = "AccountNumber") val accountNumber: String?,
    @Json(name = "IndustryCode") val industryCode: String?,
    @Json(name = "AccountDesignator") val accountDesignator: String?,
    @Json(name = "DateVerified") val dateVerified: String?,
    @Json(name = "DateOpened") val dateOpened: String?,
    @Json(name = "DateClosed") val dateClosed: String?,
    @Json(name = "DatePaidOut") val datePaidOut: String?,
    @Json(name = "VerificationIndicator") val verificationIndicator: String?,
    @Json(name = "CurrentMOP") val currentMOP: String?,
    @Json(name = "HighCredit") val highCredit: Int?,
    @Json(name = "LoanType") val loanType: String?,
    @Json(name = "AmountPastDue") val amountPastDue: Int?,
    @Json(name = "BalanceAmount") val balanceAmount: Int?,
    @Json(name = "CreditLimit") val creditLimit: Double?,
    @Json(name = "TermsAmountOfPayment") val termsAmountOfPayment: Int?,
    @Json(name = "TermsFrequencyOfPayment") val termsFrequencyOfPayment: String?,
    @Json(name = "Terms") val terms: String?,
    @Json(name = "PaymentPattern") val paymentPattern: String?,
    @Json(name = "PaymentPatternStartDate") val paymentPatternStartDate: String?,
    @Json(name = "Payments") val payments: List<TuPayment>?,
    @Json(name = "Times30DaysLate") val times30DaysLate: Int?,
    @Json(name = "Times60DaysLate") val times60DaysLate: Int?,
    @Json(name = "Times90DaysLate") val times90DaysLate: Int?,
    @Json(name = "RemarksCode") val remarksCode: String?,
    @Json(name = "Notes") val notes: String?,
) : Parcelable
