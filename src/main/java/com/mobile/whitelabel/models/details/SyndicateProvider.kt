package com.mobile.whitelabel.models.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A site the listing is syndicated to, by name. */
@Parcelize
data class SyndicateProvider(
    val name: String? = null
) : Parcelable
