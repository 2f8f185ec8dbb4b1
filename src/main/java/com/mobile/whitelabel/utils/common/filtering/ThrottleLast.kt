/*
 * Emits the newest upstream value at most once per period: the first value goes out almost at
 * once, and a value still pending when upstream ends is flushed. Upstream feeds a conflated
 * channel so only the latest unread item waits, and a select loop races it against a Ticker,
 * keeping the newest value in lastValue. A value arms the ticker, each tick sends and clears
 * lastValue, and a tick with nothing pending stops the ticker until the next value.
 */
package com.mobile.whitelabel.utils.common.filtering

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.selects.select

fun <T> Flow<T>.throttleLatest(periodMillis: Long): Flow<T> {
    return channelFlow {
        // Sentinel that ends the loop once a null value has been received
        val done = Any()

        val values = produce(capacity = Channel.CONFLATED) {
            collect {
                send(it)
            }
        }

        val ticker = Ticker(delay = periodMillis)

        var lastValue: Any? = null

        while (lastValue !== done) {
            select<Unit> {
                values.onReceiveCatching { result ->
                    if (result.isClosed && lastValue != null) {
                        @Suppress("UNCHECKED_CAST")
                        send(lastValue as T)
                    }
                    // A closed channel or a null item both give null here, which ends the loop.
                    lastValue = handleValue(result.getOrNull(), ticker, done)
                }

                ticker.ticker.onReceive {
                    lastValue = handleTicker(lastValue, ticker, this@channelFlow)
                }
            }
        }
    }
}

private fun <T> ProducerScope<T>.handleValue(value: T?, ticker: Ticker, done: Any): Any? {
    return when (value) {
        null -> {
            ticker.cancel()
            done
        }
        else -> {
            if (!ticker.isStarted) {
                ticker.start(scope = this@handleValue)
            }

            value
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> handleTicker(lastValue: Any?, ticker: Ticker, scope: ProducerScope<T>): Any? {
    return if (lastValue != null) {
        scope.trySend(lastValue as T)
        null
    } else {
        ticker.stop()

        lastValue
    }
}
