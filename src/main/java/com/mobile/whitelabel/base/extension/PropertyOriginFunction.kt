@file:JvmName("PropertyOriginFunction")

package com.mobile.whitelabel.base.extension

import kotlin.reflect.KProperty

/** The same key as [origin], for the callers that ask for it as a call. */
fun KProperty<*>.getOrigin(): String = origin
