/*
 * Holds an addon's id, type, next action and details, each nullable and defaulting to null.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class Addon(
	@SerializedName("addon_id")
	val addonId: String? = null,
	@SerializedName("addon_type")
	val addonType: String? = null,
	@SerializedName("next_action")
	val nextAction: NextAction? = null,
	val details: AddonDetails? = null,
)
