/*
 * Maps a JSON:API "user" resource for Moshi, where related avatar and settings resources are
 * resolved through the owning document and meta is decoded only when asked.
 */
package com.mobile.whitelabel.models.jsonapi.user

import com.mobile.whitelabel.models.jsonapi.Avatar
import com.mobile.whitelabel.models.user.auth.UserPayments
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi
import moe.banana.jsonapi2.Resource

@JsonApi(type = "user")
data class User(
        var name: String? = null,

        var phone: String? = null,

        var role: String? = null,

        var isLandLord: Boolean? = null,

        private val avatar: HasOne<Avatar>? = null,

        private val settings: HasOne<UserSettings>? = null,

        @field:Json(name = "time_zone")
        var timezone: String? = null
) : Resource() {

    /**
     * Resolves the avatar relationship against the document and returns its preview URL, or null
     * if any step is missing.
     */
    fun getAvatar(): String? = avatar?.get(document)?.sizes?.preview?.url

    /**
     * Each call decodes meta again with the given Moshi's adapter, and returns null when there is
     * no meta.
     */
    fun getIsSystem(moshi: Moshi): Boolean? =
            meta?.let { it.get(moshi.adapter(UserMeta::class.java)) as UserMeta }?.isSystem

    fun getPayments(moshi: Moshi): UserPayments? =
            meta?.let { it.get(moshi.adapter(UserMeta::class.java)) as UserMeta }?.payments

    /**
     * Missing settings or accounting count as false.
     */
    fun isPartialPaymentsAllow(): Boolean = settings?.get(document)?.accounting?.partialPayments ?: false

    fun isPaymentOrderEnabled(): Boolean = settings?.get(document)?.accounting?.orderPayments?.enabled ?: false

    /**
     * For example, "America/New_York" becomes "America/New York".
     */
    fun timezone(): String? = timezone?.replace("_", " ")
}
