/*
 * Moshi adapter that reads and writes BigInteger values as JSON strings, so large numbers keep
 * full precision.
 */
package com.mobile.whitelabel.models.jsonapi.adapter

import java.math.BigInteger

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class BigIntegerAdapter {

    @FromJson
    fun fromJson(value: String): BigInteger {
        // A non-numeric string throws NumberFormatException.
        return BigInteger(value)
    }

    @ToJson
    fun toJson(value: BigInteger): String {
        return value.toString()
    }

}
