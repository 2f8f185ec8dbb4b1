package messages2

import com.mobile.whitelabel.models.messages.DeleteFileRequest
import repository.messageDao

/**
 * The work of TransactionUseCase (run inside its transaction): the pair is the file id and the
 * request. The server archives the file, then the local row that carries it is marked archived.
 */
class TransactionBlock(private val useCase: TransactionUseCase, private val argument: Pair<*, *>) {

    suspend operator fun invoke() {
        val fileId = argument.first as String
        val request = argument.second as DeleteFileRequest
        useCase.messagesRepository.messengerApi.archiveFile(fileId.toInt(), request)
        val dao = useCase.messagesRepository.database.messageDao()
        val localMessage = dao.getMessageByFileId(fileId) ?: return
        val file = localMessage.file ?: return
        dao.updateLocalMessage(localMessage.withFile(file.copy(isArchived = true)))
    }
}
