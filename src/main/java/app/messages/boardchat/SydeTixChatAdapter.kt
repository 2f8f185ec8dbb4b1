package app.messages.boardchat

import app.clicklisteners.ItemDiffCallback
import app.datetime.DateUtil
import com.mobile.whitelabel.base.pager.DelegateAdapter
import com.mobile.whitelabel.models.pb.SydeTixChat

/**
 * Single-delegate adapter, so every item must be a SydeTixChat.
 */
class SydeTixChatAdapter(dateUtil: DateUtil, onClick: (SydeTixChat) -> Unit) :
    DelegateAdapter<SydeTixChat>(
        ItemDiffCallback(14),
        SydeTixChatDelegate(dateUtil, onClick)
    )
