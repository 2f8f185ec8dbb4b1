/*
 * Moshi adapter that maps TransUnionSearchStrategies to and from JSON strings. Reading passes the
 * raw string, null included, to the enum's own fromJson. Writing emits the constant's name.
 */
package com.mobile.whitelabel.data.network.adapters

import com.mobile.whitelabel.enums.TransUnionSearchStrategies

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class TransUnionSearchStrategiesTypeAdapter {

    @FromJson
    fun fromJson(value: String?): TransUnionSearchStrategies {
        return TransUnionSearchStrategies.fromJson(value)
    }

    @ToJson
    fun toJson(type: TransUnionSearchStrategies): String {
        return type.name
    }
}
