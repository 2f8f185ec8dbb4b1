package com.mobile.whitelabel.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Reads a JSON array bundled in the app's assets as a list of T. A missing asset throws. */
inline fun <reified T> Context.getJsonDataFromAsset(fileName: String): List<T> {
    val json = assets.open(fileName).bufferedReader().use { it.readText() }
    return Gson().fromJson(json, TypeToken.getParameterized(List::class.java, T::class.java).type)
}

/** The same, with the context passed in. */
@JvmName("jsonDataFromAsset")
inline fun <reified T> getJsonDataFromAsset(context: Context, fileName: String): List<T> =
    context.getJsonDataFromAsset<T>(fileName)

/** Reads a JSON asset as T; a missing or unreadable asset gives defaultValue. */
inline fun <reified T> Context.getJsonDataFromAsset(fileName: String, defaultValue: T): T =
    try {
        val json = assets.open(fileName).bufferedReader().use { it.readText() }
        Gson().fromJson<T>(json, object : TypeToken<T>() {}.type) ?: defaultValue
    } catch (e: java.io.IOException) {
        defaultValue
    }
