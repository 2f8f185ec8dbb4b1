/*
 * Emits a value and then drops upstream values until duration milliseconds pass; e.g. with 300,
 * values at 0, 100 and 350 ms yield 0 and 350.
 */
package com.mobile.whitelabel.utils.common.filtering

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> {
    return flow {
        // One per collection of the returned flow; starts out already completed
        var job: Job = CompletableDeferred<Unit>().apply { complete(Unit) }
        // Upstream errors cancel the timer and are not rethrown.
        val upstream = this@throttleFirst.catch { job.cancel() }
        coroutineScope {
            upstream.collect { value ->
                if (job.isActive) return@collect
                emit(value)
                job = launch { delay(duration) }
            }
        }
    }
}
