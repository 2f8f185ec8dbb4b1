/*
 * Enum of three pet permissions, each holding the string resource for its label.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class PetsTypes(@StringRes val value: Int) {
    AreCatsAllowed(R.string.cats_allowed),
    AreLargeDogsAllowed(R.string.large_dogs_allowed),
    AreSmallDogsAllowed(R.string.small_dogs_allowed)
}
