package com.mobile.whitelabel.models.screening.report.credit.applicant

import android.os.Parcelable

import com.squareup.moshi.Json as JsonFieldName

import kotlinx.parcelize.Parcelize

@Parcelize
data class TuTradeLine(
    @JsonFieldName(name = "SubscriberId") val subscriberId: String?,
    @JsonFieldName(name = "SubscriberName") val subscriberName: String?,
    @JsonFieldName(name = "DateReported") val dateReported: String?,
    @JsonFieldName(name = "AccountType") val accountType: String?,
    @JsonFieldName(name = "AccountNumber") val accountNumber: String?,
    @JsonFieldName(name = "IndustryCode") val industryCode: String?,
    @JsonFieldName(name = "AccountDesignator") val accountDesignator: String?,
    @JsonFieldName(name = "DateVerified") val dateVerified: String?,
    @JsonFieldName(name = "DateOpened") val dateOpened: String?,
    @JsonFieldName(name = "DateClosed") val dateClosed: String?,
    @JsonFieldName(name = "DatePaidOut") val datePaidOut: String?,
    @JsonFieldName(name = "VerificationIndicator") val verificationIndicator: String?,
    @JsonFieldName(name = "CurrentMOP") val currentMOP: String?,
    @JsonFieldName(name = "HighCredit") val highCredit: Int?,
    @JsonFieldName(name = "LoanType") val loanType: String?,
    @JsonFieldName(name = "AmountPastDue") val amountPastDue: Int?,
    @JsonFieldName(name = "BalanceAmount") val balanceAmount: Int?,
    @JsonFieldName(name = "CreditLimit") val creditLimit: Double?,
    @JsonFieldName(name = "TermsAmountOfPayment") val termsAmountOfPayment: Int?,
    @JsonFieldName(name = "TermsFrequencyOfPayment") val termsFrequencyOfPayment: String?,
    @JsonFieldName(name = "Terms") val terms: String?,
    @JsonFieldName(name = "PaymentPattern") val paymentPattern: String?,
    @JsonFieldName(name = "PaymentPatternStartDate") val paymentPatternStartDate: String?,
    @JsonFieldName(name = "Payments") val payments: List<TuPayment>?,
    @JsonFieldName(name = "Times30DaysLate") val times30DaysLate: Int?,
    @JsonFieldName(name = "Times60DaysLate") val times60DaysLate: Int?,
    @JsonFieldName(name = "Times90DaysLate") val times90DaysLate: Int?,
    @JsonFieldName(name = "RemarksCode") val remarksCode: String?,
    @JsonFieldName(name = "Notes") val notes: String?,
) : Parcelable
