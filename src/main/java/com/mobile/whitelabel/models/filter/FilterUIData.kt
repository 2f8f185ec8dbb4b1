/*
 * Pairs a FilterValue with a mutable checked flag that starts unchecked by default.
 */
package com.mobile.whitelabel.models.filter

data class FilterUIData(val value: FilterValue, var isChecked: Boolean = false)
