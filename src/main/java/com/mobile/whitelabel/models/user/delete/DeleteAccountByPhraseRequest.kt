/*
 * Holds nullable details, a type and a phrase; confirm defaults to 1.
 */
package com.mobile.whitelabel.models.user.delete

data class DeleteAccountByPhraseRequest(
        val details: String?,
        val type: String,
        val phrase: String,
        val confirm: Int = 1
)
