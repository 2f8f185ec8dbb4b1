package com.mobile.whitelabel.models.application.details

/** A reference contact that is a company: its name, phone and e-mail. */
data class CommercialReference(
    val companyName: String?,
    val phone: String?,
    val email: String?
)
