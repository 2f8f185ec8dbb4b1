/*
 * Adapts a plain block to a suspend function: modes 0 and 1 hand it the connection unwrapped via
 * b() and return its result, while other modes pass the connection as is and return Unit.
 */
package app.coroutines

import androidx.room.coroutines.RawConnectionAccessor

class ConnectionLambda(
    val mode: Int,
    val block: (Any?) -> Any?,
) : suspend (Any?) -> Any? {

    constructor(block: (Any?) -> Any?) : this(2, block)

    override suspend fun invoke(connection: Any?): Any? = when (mode) {
        0 -> {
            block((connection as RawConnectionAccessor).b())
        }
        1 -> {
            block((connection as RawConnectionAccessor).b())
        }
        else -> {
            block(connection)
            Unit
        }
    }
}
