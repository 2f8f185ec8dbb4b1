/*
 * Runs a block against a Transactor, either inside a transaction or directly on the unwrapped raw
 * connection. For write transactions, the database tracker is synced before and refreshed after,
 * but only while no outer transaction is open.
 */
package app.coroutines

import androidx.room.coroutines.RawConnectionAccessor
import app.chat.coroutines.AppDatabase
import app.chat.coroutines.TransactionMode
import app.chat.coroutines.Transactor

class TransactionLambda(
    val transactional: Boolean,
    val readOnly: Boolean,
    val database: AppDatabase,
    val block: (Any?) -> Any?,
    val mode: Int,
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(connection: Transactor): Any? = if (transactional) {
        val y = if (readOnly) {
            TransactionMode.DEFERRED
        } else {
            TransactionMode.IMMEDIATE.also {
                if (!connection.inTransaction()) {
                    database.tracker().sync()
                }
            }
        }
        // A mode of 0 maps to ConnectionLambda mode 0 and every other value maps to 1, so the
        // block's result is always returned and never replaced by Unit.
        connection.withTransaction(y, ConnectionLambda(if (mode == 0) 0 else 1, block)).also {
            if (!readOnly) {
                if (!connection.inTransaction()) {
                    val tracker = database.tracker()
                    tracker.delegate.refresh(tracker.onStart, tracker.onEnd)
                }
            }
        }
    } else {
        block(
            (connection as RawConnectionAccessor).b()
        )
    }
}
