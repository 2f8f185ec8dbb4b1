package com.mobile.whitelabel.models

/**
 * A class holding state abbreviations and names
 *
 * @property name Name of state
 * @property abbreviation Abbreviation of state
 */
data class State(
    val name: String,
    val abbreviation: String
)
