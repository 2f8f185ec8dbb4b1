/*
 * Lists three plain states, LOADING, ACTIVE and INACTIVE, with no attached data.
 */
package com.mobile.whitelabel.enums

enum class SavedSearchesStates {
    LOADING, ACTIVE, INACTIVE
}
