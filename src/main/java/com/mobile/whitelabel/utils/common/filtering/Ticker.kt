/*
 * Produces Unit ticks on a channel, one right away and then one after each delay, from start until
 * stop or cancel; throttleLatest listens to ticker in a select. Stop swaps in a fresh channel that
 * never sends, so that select just waits, while cancel leaves the cancelled channel in place.
 */
package com.mobile.whitelabel.utils.common.filtering

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.delay

class Ticker(private val delay: Long) {

    var isStarted = false
        private set
    private var channel: ReceiveChannel<Unit> = Channel()

    val ticker: ReceiveChannel<Unit>
        get() = channel

    fun cancel() {
        isStarted = false
        channel.cancel()
    }

    fun start(scope: CoroutineScope) {
        isStarted = true
        channel.cancel()

        channel = scope.produce(capacity = Channel.RENDEZVOUS) {
            while (true) {
                send(Unit)
                delay(delay)
            }
        }
    }

    fun stop() {
        isStarted = false
        channel.cancel()
        channel = Channel()
    }
}
