package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Elements combine in array order, so a later element replaces an earlier one with the same key;
 * an empty array yields EmptyCoroutineContext.
 */
class SerializedContext(val elements: Array<CoroutineContext>) : Serializable {
    // Rebuilds the combined context from its elements when deserialized.
    private fun readResolve(): Any = elements.fold<_, CoroutineContext>(EmptyCoroutineContext) { acc, context -> acc + context }
    companion object
}
