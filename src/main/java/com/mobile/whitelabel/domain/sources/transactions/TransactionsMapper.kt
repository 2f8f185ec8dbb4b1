/*
 * Moshi calls the @FromJson method to turn a parsed JSON:API document into a
 * TransactionsPagingMapper, pairing the document's Transaction array view with its top-level meta.
 */
package com.mobile.whitelabel.domain.sources.transactions

import com.squareup.moshi.FromJson
import com.mobile.whitelabel.models.jsonapi.transaction.Transaction
import moe.banana.jsonapi2.ArrayDocument
import moe.banana.jsonapi2.Document
import app.filters.TransactionsPagingMapper

object TransactionsMapper {
    @FromJson
    fun from(document: Document): TransactionsPagingMapper {
        val converter: ArrayDocument<Transaction> = document.asArrayDocument()
        val meta = document.meta
        return TransactionsPagingMapper(converter, meta)
    }
}
