/*
 * Runs a TransactionBlock built from this use case and the given Pair inside one Room transaction,
 * so the block's database writes commit or roll back together.
 */
package messages2

import androidx.room.withTransaction
import com.mobile.whitelabel.base.BaseUseCase
import com.mobile.whitelabel.database.AppDataBase
import repository.MessagesRepository

class TransactionUseCase (
    val messagesRepository: MessagesRepository,
    private val appDatabase: AppDataBase
) : BaseUseCase<Any, Unit>() {

    suspend fun runInTransaction (argument: Pair<*, *>) {
        appDatabase.withTransaction {
            TransactionBlock(this@TransactionUseCase, argument).invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Unit = runInTransaction(arg as Pair<*, *>)
}
