package com.mobile.whitelabel.base.extension

import com.google.gson.annotations.SerializedName
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaField

/**
 * The JSON key of this property: the @SerializedName value of its backing field when it has
 * one, else the property's name. Server validation errors name fields by this key.
 */
val KProperty<*>.origin: String
    get() = javaField?.getAnnotation(SerializedName::class.java)?.value ?: name
