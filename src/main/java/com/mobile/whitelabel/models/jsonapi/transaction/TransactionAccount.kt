package com.mobile.whitelabel.models.jsonapi.transaction

import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction_account")
data class TransactionAccount(
    val name: String? = null,
    val parent: HasOne<TransactionAccount>? = null
) : Resource() {

    // Resolves the parent relationship against the document this resource belongs to.
    fun getParent(): TransactionAccount? {
        // Yields null when no parent relationship was set, without consulting the document.
        return parent?.get(document)
    }

}
