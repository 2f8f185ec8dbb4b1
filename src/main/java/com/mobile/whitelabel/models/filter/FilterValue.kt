/*
 * A filter option holding a name and a string key.
 */
package com.mobile.whitelabel.models.filter

data class FilterValue(val name: String, val key: String)
