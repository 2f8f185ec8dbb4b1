/*
 * Lists the two upload methods: taking a photo or choosing one.
 */
package com.stripe.android.identity.ui

internal enum class UploadMethod {
    TAKE_PHOTO, CHOOSE_PHOTO
}
