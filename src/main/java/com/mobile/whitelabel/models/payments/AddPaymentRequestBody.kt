/*
 * Request body for adding a payment method; Gson maps each property to the snake_case key named in
 * its annotation.
 */
package com.mobile.whitelabel.models.payments

import com.google.gson.annotations.SerializedName

data class AddPaymentRequestBody(
	@SerializedName("payment_method_type")
	val paymentMethodType: String,
	@SerializedName("payment_method")
	val paymentMethod: String? = null,
	@SerializedName("payment_method_data")
	val paymentMethodData: PaymentMethodData? = null,
)
