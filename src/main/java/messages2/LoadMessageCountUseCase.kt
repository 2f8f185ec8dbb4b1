package messages2

import com.mobile.whitelabel.base.BaseUseCase
import repository.MessagesRepository

class LoadMessageCountUseCase (
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any, Any?>() {

    /**
     * arg must be the thread id (Int). Marks the thread read; the reply is returned untyped as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Any? = messagesRepository.messengerApi.markThreadRead(
        arg as Int
    )
}
