/*
 * Feeds the chat's attachment list from the view model's getFileList flow, passing each emission
 * to ChatStateCollector as type 2.
 */
package app.messages.tasks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest

class ChatLifecycleCollector(private val fragment: ChatFragment, private val type: Int) {

    suspend fun collect() {
        when (type) {
            0 -> fragment.requireViewModel().getFileList.collectLatest {
                ChatStateCollector(fragment, it, 2).collect()
            }
            else -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ChatLifecycleCollector(fragment, 0).collect()
            }
        }
    }
}
