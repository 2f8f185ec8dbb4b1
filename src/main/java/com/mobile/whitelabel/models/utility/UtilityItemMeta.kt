/*
 * Holds the provider plan that getPlan reads from a utility item's meta.
 */
package com.mobile.whitelabel.models.utility

data class UtilityItemMeta(
    var plan: UtilityItemProviderPlan? = null
)
