/*
 * Gson-mapped record of a device fingerprint, terms and privacy-policy acceptance flags, and a
 * terms version, all non-null.
 */
package com.mobile.whitelabel.models.terms

import com.google.gson.annotations.SerializedName

data class TermsAcceptRequestData(
    @SerializedName("device_fingerprint")
    val deviceFingerprint: String,
    @SerializedName("privacy_policy_accepted")
    val privacyPolicyAccepted: Boolean,
    @SerializedName("terms_accepted")
    val termsAccepted: Boolean,
    @SerializedName("terms_version")
    val termsVersion: String,
)
