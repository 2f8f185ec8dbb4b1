/*
 * Models a JSON:API "transaction" resource for Moshi, with snake_case keys mapped onto camelCase
 * properties and each related resource held as a private HasOne or HasMany reference. The getters
 * resolve those references against the resource's document, so related objects are only available
 * once the resource belongs to a parsed document. toViewOverdueInvoice then combines the resolved
 * account with the amount and category into a home-screen model.
 */
package com.mobile.whitelabel.models.jsonapi.transaction

import com.mobile.whitelabel.base.extension.getNumbersFromInput
import com.mobile.whitelabel.models.home.ViewOverdueInvoice
import com.mobile.whitelabel.models.jsonapi.FileTC
import com.mobile.whitelabel.models.jsonapi.Property
import com.mobile.whitelabel.models.jsonapi.user.User
import com.mobile.whitelabel.models.rent.TransactionMeta
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasMany
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "transaction")
data class Transaction(
        var status: Int? = null,
        @field:Json(name = "created_at")
        var createdAt: String? = null,
        var amount: Double? = null,
        var balance: Double? = null,
        var paid: Double? = null,
        val name: String? = null,
        val date: String? = null,
        @field:Json(name = "account_id")
        val accountId: Int? = null,
        val currency: String? = null,
        val category: String? = null,
        @field:Json(name = "item_category")
        val itemCategory: String? = null,
        @field:Json(name = "user_payer_id")
        val userPayerId: String? = null,
        @field:Json(name = "item_id")
        val itemId: String? = null,
        @field:Json(name = "is_recurring")
        val isRecurring: Boolean = false,
        @field:Json(name = "user_id")
        val userId: Int? = null,
        val details: String? = null,
        @field:Json(name = "void_reason")
        val voidReason: String? = null,
        private var user: HasOne<User>? = null,
        private val account: HasOne<TransactionAccount>? = null,
        private val client: HasOne<Client>? = null,
        private val leases: HasMany<Lease>? = null,
        private val property: HasOne<Property>? = null,
        private val discounts: HasMany<TransactionDiscount>? = null,
        private val recurring: HasOne<Recurring>? = null,
        private val files: HasMany<FileTC>? = null,
        private val rules: HasOne<TransactionRules>? = null
) : Resource() {

    // Relationships are resolved against the document this resource belongs to.
    fun getUser() = user?.get(document)

    fun getAccount() = account?.get(document)

    fun getClient() = client?.get(document)

    fun getLeases() = leases?.get(document)

    fun getProperty() = property?.get(document)

    // A missing relationship or a null resolution gives an empty list, so callers never receive
    // null here, whereas getLeases can return null.
    fun getDiscounts(): List<TransactionDiscount> = discounts?.get(document) ?: listOf()

    fun getRecurring() = recurring?.get(document)

    // Like getDiscounts, this falls back to an empty list.
    fun getFiles(): List<FileTC> = files?.get(document) ?: listOf()

    fun getTransactionRules() = rules?.get(document)

    // The meta block is read through a Moshi adapter for TransactionMeta. The non-null cast throws
    // when meta is absent, so callers need a transaction that carries meta.
    fun getMeta(moshi: Moshi): TransactionMeta {
        return meta?.get(moshi.adapter(TransactionMeta::class.java)) as TransactionMeta
    }

    // The date parameter shadows the date property, so the caller's value is used rather than the
    // transaction's. The account name is null when no account is linked, and the id is passed
    // through getNumbersFromInput.
    fun toViewOverdueInvoice(canPayOnline: Boolean, date: String?) = ViewOverdueInvoice(
            id.getNumbersFromInput(),
            getAccount()?.name,
            amount,
            date,
            category,
            canPayOnline
    )

}
