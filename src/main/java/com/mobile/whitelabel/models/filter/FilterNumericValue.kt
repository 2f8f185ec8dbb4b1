/*
 * A named filter option; defaults give an empty name and a null key.
 */
package com.mobile.whitelabel.models.filter

data class FilterNumericValue(
    var name: String = "", val key: Int? = null
)
