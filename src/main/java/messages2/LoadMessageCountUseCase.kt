package messages2

import com.mobile.whitelabel.base.BaseUseCase
import repository.MessagesRepository

class LoadMessageCountUseCase (
    private val messagesRepository: MessagesRepository
) : BaseUseCase<Any?>() {

    /**
     * arg must be an Int. The count result is returned untyped as Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun executeOnBackground(arg: Any): Any? = messagesRepository.applicationApi.getMessageCount(
        arg as Int
    )
}
