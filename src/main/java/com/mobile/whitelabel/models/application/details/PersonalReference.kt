package com.mobile.whitelabel.models.application.details

/** A reference contact who is a person: name, how they know the applicant, phone and e-mail. */
data class PersonalReference(
    val name: String?,
    val relationship: String?,
    val phone: String?,
    val email: String?
)
