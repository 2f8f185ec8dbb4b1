/*
 * Parcelable holder of a single flag saying whether a field is required.
 */
package com.mobile.whitelabel.models.application.customization

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldRequired(val required: Boolean) : Parcelable
