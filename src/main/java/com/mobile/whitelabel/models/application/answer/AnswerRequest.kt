/*
 * Holds one answer for a request body. Gson serializes isYes under the key is_yes.
 */
package com.mobile.whitelabel.models.application.answer

import com.google.gson.annotations.SerializedName

data class AnswerRequest(val id: String, @SerializedName("is_yes") val isYes: Boolean?, val explain: String?) {
}
