/*
 * Sort orders by date, price or year built, each in both directions.
 */
package com.mobile.whitelabel.enums

import androidx.annotation.StringRes
import com.tenantcloud.tenant.R

/**
 * value holds the string resource of the label, not a sort key or field name.
 */
enum class FilterSortTypes(@StringRes val value: Int) {
    DateDescending(R.string.new_to_old),
    DateAscending(R.string.old_to_new),
    PriceAscending(R.string.price_low_to_high),
    PriceDescending(R.string.price_high_to_low),
    YearBuiltDescending(R.string.year_built_new_to_old),
    YearBuiltAscending(R.string.year_built_old_to_new)
}
