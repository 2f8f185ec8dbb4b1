/*
 * Lists the redirect keys that route sign-in to email, new-device or two-factor verification, or
 * to social sign-in errors.
 */
package com.mobile.whitelabel.enums

enum class AuthRedirects(val value: String) {
    VERIFICATION_BY_EMAIL("email_verification"),
    VERIFICATION_NEW_DEVICE("email_two_factor_verification"),
    VERIFICATION_TWO_FACTOR("two_factor_verification"),
    SOCIAL_ERRORS("social_errors"),
    SOCIAL_NO_ROLE("social_no_role")
}
