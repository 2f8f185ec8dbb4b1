/*
 * Continuation contract: a coroutine context plus resumption with a Result.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

public interface CoroutineContinuation<in T> {
    public val context: CoroutineContext
    public fun resumeWith(result: Result<T>)
}
