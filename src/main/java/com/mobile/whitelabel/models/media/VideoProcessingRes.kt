/*
 * Each result is exactly one of SUCCESS carrying data, ERROR with a nullable message, or CANCELED
 * with a reason.
 */
package com.mobile.whitelabel.models.media

sealed class VideoProcessingRes<out T> {
    data class SUCCESS<T>(val data: T) : VideoProcessingRes<T>()
    data class ERROR<T>(val error: String?,) : VideoProcessingRes<T>()
    data class CANCELED<T>(val reason:String) : VideoProcessingRes<T>()
}
