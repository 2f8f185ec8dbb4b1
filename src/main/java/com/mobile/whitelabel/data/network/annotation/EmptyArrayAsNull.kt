package com.mobile.whitelabel.data.network.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import com.squareup.moshi.JsonQualifier

// Field gate: makes the adapter applicable only to fields annotated with @EmptyArrayAsNull
@JsonQualifier 
@Retention(AnnotationRetention.RUNTIME)
annotation class EmptyArrayAsNull
