/*
 * Maps each pet kind to a numeric type code, a placeholder drawable and a label string, with codes
 * running 1 to 3 in declaration order.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

enum class ApplicationPetsTypes(
    val typeValue: Int,
    @DrawableRes val placeholderValue: Int,
    @StringRes val typeResValue: Int
) {
    DOG(1, R.drawable.ic_dog_placeholder, R.string.dog),
    CAT(2, R.drawable.ic_cat_placeholder, R.string.cat),
    OTHER(3, R.drawable.ic_bird_placehoolder, R.string.other)
}
