/*
 * Holds one plan of a utility provider, as decoded by Moshi from the provider resource's meta;
 * every field is nullable except isEnabledButton, which defaults to false.
 */
package com.mobile.whitelabel.models.utility

data class UtilityItemProviderPlan(
    var id: String? = null,
    var title: String? = null,
    var description: String? = null,
    var utilityProviderId: String? = null,
    var internetSpeedMbps: String? = null,
    var createdAt: String? = null,
    var originalPrice: Double? = null,
    var price: Double? = null,
    var priceUnit: String? = null,
    var isEnabledButton: Boolean = false
)
