/*
 * Sends without suspending through trySend, and returns false if the send fails or throws.
 */
package com.mobile.whitelabel.utils.common

import kotlinx.coroutines.channels.SendChannel

fun <E> SendChannel<E>.safeOffer(value: E): Boolean =
    runCatching { trySend(value).isSuccess }.getOrDefault(false)
