package com.mobile.whitelabel.models.utility

/**
 * Meta of a utility provider resource, decoded with Moshi through the resource's JsonBuffer.
 */
data class UtilityItemProviderMeta(var plans: MutableList<UtilityItemProviderPlan>? = null)
