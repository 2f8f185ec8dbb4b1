package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mobile.whitelabel.enums.ChatChannels

/**
 * The unread message counts per chat channel, shared by the main screen (badges) and the
 * messages screens. chatCounters holds the tenant and maintenance-request chats, boardCounters
 * the contacts board; data tells of each change of the chat counts.
 */
class ChatUnreadViewModel {

    val chatCounters: MutableLiveData<Map<ChatChannels, Int>> = MutableLiveData(emptyMap())

    val boardCounters: MutableLiveData<Map<ChatChannels, Int>> = MutableLiveData(emptyMap())

    val unreadCounts: LiveData<Map<ChatChannels, Int>>
        get() = chatCounters

    val data: LiveData<Map<ChatChannels, Int>>
        get() = chatCounters

    fun setCounter(channel: ChatChannels, count: Int) {
        val updated = (chatCounters.value ?: emptyMap()).toMutableMap()
        updated[channel] = count
        chatCounters.value = updated
    }
}
