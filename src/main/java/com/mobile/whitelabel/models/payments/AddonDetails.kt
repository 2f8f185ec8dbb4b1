/*
 * Pairs an addon id with a client secret, both nullable and optional.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class AddonDetails(
	@SerializedName("addon_id")
	val addonId: String? = null,
	@SerializedName("client_secret")
	val clientSecret: String? = null,
)
