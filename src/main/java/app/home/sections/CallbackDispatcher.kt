package app.home.sections

import com.mobile.whitelabel.enums.FileActionType
import com.mobile.whitelabel.models.messages.chat.FileToAction
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment

/**
 * Four-argument callback that dispatches on [kind] to the code belonging to [target].
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Each kind casts its four arguments to fixed types. A mismatch throws, and so does null where
     * the cast is to a non-null type. Any kind falls into the ChatFragment branch: the home
     * screen's kind 0 stands in HomeInvitationDispatcher.kt, kinds 1 to 8 (no caller builds them)
     * in CallbackDispatcherPending.kt.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        return when (kind) {
            else -> {
                val fragment = target as ChatFragment
                val fileName = first as String
                val fileId = second as String
                val fileUrl = third as String?
                val flag = fourth as Boolean
                // The second argument is the file id and the first is the file name. FileToAction
                // takes them in the order id, then name, and always uses VIEW.
                fragment.onFileClick(FileToAction(fileId, fileName, FileActionType.VIEW, flag, fileUrl))
                Unit
            }
        }
    }
}
