package com.mobile.whitelabel.utils.common

/**
 * Describe available social auth providers
 */
enum class SocialAuthProviders(val value: String) {
    /**
     * The lowercase string is kept apart from the constant name, so renaming a constant leaves it
     * unchanged.
     */
    GOOGLE(
        value = "google"
    ),
    FACEBOOK(
        value = "facebook"
    )
}
