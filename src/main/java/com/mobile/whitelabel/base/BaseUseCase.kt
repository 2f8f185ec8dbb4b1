package com.mobile.whitelabel.base

import com.mobile.whitelabel.base.extension.handleHttpException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Base for use cases whose work in [executeOnBackground] is wrapped in a [Result].
 *
 * Behavior:
 * - Launches on foregroundContext (Main) to create a managed Job.
 * - Executes calculations on backgroundContext (IO).
 * - Optional support for autoCancel (default true) to unsubscribe existing job for the same key.
 */
abstract class BaseUseCase<V, T>() {

    private var backgroundContext: CoroutineContext = Dispatchers.IO
    private var foregroundContext: CoroutineContext = Dispatchers.Main
    private val jobMap: MutableMap<Int, Job> = mutableMapOf()

    abstract suspend fun executeOnBackground(data: V): T

    suspend fun execute(data: V, jobId: Int? = null, autoCancel: Boolean = true): Result<T> {
        // A null jobId maps to key 0, so all calls without an id share one slot and, with
        // autoCancel on, cancel each other.
        val key = jobId ?: 0
        if (autoCancel) {
            unsubscribeJob(key)
        }
        // This replaces any earlier entry for the key. With autoCancel off, that earlier job keeps
        // running but unsubscribe can no longer reach it. Entries stay after completion.
        val job = SupervisorJob().also { jobMap[key] = it }
        val result = CoroutineScope(foregroundContext + job).async {
            return@async try {
                val r = withContext(backgroundContext) {
                    executeOnBackground(data)
                }
                Result.success(r)
            } catch (ex: Throwable) {
                // Only errors of type HttpException go through handleHttpException; any other error is
                // returned unchanged.
                Result.failure(if (ex is HttpException) ex.handleHttpException() else ex)
            }
        }.await()
        return result
    }

    /**
     * Runs in the caller's context, with no job registered, so unsubscribeJob and unsubscribeAll
     * cannot cancel it.
     */
    suspend fun executeDirectly(data: V): Result<T> {
        return try {
            val result = executeOnBackground(data)
            Result.success(result)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result.failure(if (ex is HttpException) ex.handleHttpException() else ex)
        }
    }

    /**
     * Results keep input order. If one transform throws, the rest are cancelled and the exception
     * propagates. An empty list yields an empty list.
     */
    suspend fun <I, O>parallelJobMap(items: List<I>, transform: suspend (index: Int, item: I) -> O) =
        coroutineScope {
            items.mapIndexed { index, item ->
                async {
                    transform.invoke(index, item)
                }
            }.awaitAll()
        }


    fun unsubscribeAll() {
        for (it in jobMap.entries) {
            it.value.cancel()
        }
        jobMap.clear()
    }

    fun unsubscribeJob(id: Int) {
        jobMap[id]?.cancel()
        jobMap.remove(id)
    }
}
