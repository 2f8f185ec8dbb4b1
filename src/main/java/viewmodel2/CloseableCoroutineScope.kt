/*
 * Wraps a coroutine context as a scope that close() cancels, so a registry of AutoCloseable values
 * can stop its coroutines.
 */
package viewmodel2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableCoroutineScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {

    override fun close() {
        context.cancel(null)
    }

    override val coroutineContext
        get() = context
}
