package com.mobile.whitelabel.models.application

/**
 * One permission of an application's rules (unlink an applicant, run income verification,
 * update, cancel): whether the current user may take that action. Absent means not allowed.
 */
data class Rule(
    val allowed: Boolean = false
)
