/*
 * Wraps a nullable prefilled answer as either a boolean flag or text, both parcelable.
 */
package com.mobile.whitelabel.models.jsonapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PrefilledValue : Parcelable {
    @Parcelize
    data class Flag(val value: Boolean?) : PrefilledValue()

    @Parcelize
    data class Text(val value: String?) : PrefilledValue()
}
