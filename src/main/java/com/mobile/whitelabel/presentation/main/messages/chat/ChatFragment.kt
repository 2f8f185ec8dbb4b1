/*
 * Runs one chat thread screen by copying the navigation arguments into ChatViewModel, starting
 * message loading, and wiring the realtime channel, paged message list, attachment uploads and
 * reply or edit bars to the view model's state. Messages flow from the view model's paged flow
 * into MessageDelegateAdapter, and that adapter's actions come back through ChatFragmentCallback,
 * CallbackDispatcher and FileMessageActionsCallback objects built with this fragment. A send and
 * both close buttons end in resetReplyAndEditState, and showReplyBar calls it before setting a
 * reply id. The realtime subscription and the shared ActiveThreadState thread id follow onResume
 * and onPause.
 */
package com.mobile.whitelabel.presentation.main.messages.chat

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.messages.tasks.ChatActivityArgs
import app.messages.tasks.ActionToChatMembers
import app.messages.tasks.ChatViewModel
import app.messages.tasks.FileMessageActionsCallback
import app.messages.tasks.ChatFragmentCallback
import app.messages.tasks.ChatFragmentAction
import app.messages.tasks.ChatStateCollector
import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.models.messages.SocketMessageResponse
import com.google.gson.Gson
import app.home.sections.CallbackDispatcher
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import com.mobile.whitelabel.base.extension.click
import com.mobile.whitelabel.base.extension.isNotNullAndEmptyAndBlank
import com.mobile.whitelabel.base.extension.showKeyboard
import com.mobile.whitelabel.base.files.BaseFileUploadFragment
import com.mobile.whitelabel.base.files.adapter.AttachmentAdapter
import com.mobile.whitelabel.databinding.FragmentChatBinding
import com.mobile.whitelabel.enums.ChatChannels
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.enums.MessageStatusTypes
import com.mobile.whitelabel.enums.SocketEvents
import com.mobile.whitelabel.models.attachments.AttachmentData
import com.tenantcloud.tenant.R
import decoration.StickyHeaderDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadstate.PagingLoadStateAdapter
import message.adapter.MessageDelegateAdapter
import org.koin.android.ext.android.get
import permissions.PermissionManager
import chat.ActiveThreadState
import app.events.CommonUtils
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.Instant

class ChatFragment : BaseFileUploadFragment<FragmentChatBinding, ChatViewModel>(ChatViewModel::class) {

    override var permissionManager: PermissionManager = PermissionManager(WeakReference(this))

    /**
     * Resolved from Koin on first use, and shared with whatever else reads the active thread id.
     */
    private val trackerLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ActiveThreadState>() }
    private val argsLazy = navArgs<ChatActivityArgs>()

    /**
     * Shared by the attachments list and the upload observer, which redraws it on every upload
     * state change.
     */
    internal val attachmentAdapterLazy = lazy {
        ChatFragmentAction(this, 6).invoke() as AttachmentAdapter
    }

    /**
     * Set whenever the pager starts a refresh, so the next insert at position 0 scrolls the list
     * there even if it is pinned.
     */
    private var isFirstLoadPending = false
    /**
     * True after the attach button is tapped and false again once the user drags the list; while
     * true, later inserts at position 0 do not scroll.
     */
    private var isScrollPinned = false
    /**
     * Passed to sendMessage with the text, and null when the message is not a reply.
     */
    private var replyMessageId: Int? = null
    /**
     * When set, the send button edits this message instead of sending, and canAddAttachment
     * returns false.
     */
    internal var editMessageId: Int? = null

    private var messageJob: Job? = null

    override fun getData() = Unit

    companion object {
        /**
         * Returns true for any status except the send-error and sending ones.
         */
        fun isSent(status: String): Boolean {
            return status != MessageStatusTypes.SEND_ERROR.status && status != MessageStatusTypes.SENDING.status
        }
    }

    /**
     * The order matters: the view model gets the arguments first, because the toolbar,
     * loadMessages and the views set up below read them.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        with(requireViewModel()) {
            val dataSetup = argsLazy.value.data
            messageText = dataSetup.title
            // pendingCount holds the thread id, which onResume later publishes to
            // ActiveThreadState.
            pendingCount = dataSetup.threadId
            // isLoading is true only for the maintenance-requests channel, and it gates the member
            // subtitle in updateToolbarSubtitle.
            isLoading = dataSetup.chatChannel == ChatChannels.MAINTENANCE_REQUESTS
            // Arguments that already carry chat data are published at once; otherwise
            // setupChatData runs in the view model's scope, and the chatDataSetupState observer
            // below refreshes the toolbar when that state changes.
            if (dataSetup.data != null) {
                chatDataSetupState.value = dataSetup
            } else {
                val chatChannel = dataSetup.chatChannel
                viewModelScope.launch { setupChatData(dataSetup, chatChannel) }
            }
        }
        updateToolbarSubtitle()
        requireViewModel().loadMessages(argsLazy.value.data.threadId, requireActivity().filesDir)
        requireViewModel().pusherInitializer.errorState.observe(viewLifecycleOwner) { showDialog(message = it) }
        requireViewModel().pusherInitializer.connectionState.observe(viewLifecycleOwner) { state ->
            requireViewModel().onConnectionStateChanged(state)
        }
        // The realtime channel's message events (a new or changed message) go to callback 15.
        requireViewModel().pusherInitializer.messageState.observe(viewLifecycleOwner) { event ->
            if (event?.eventName == SocketEvents.SYSTEM_EVENT.value) {
                ChatFragmentCallback(this, 15)(Res.SUCCESS(Gson().fromJson(event.data, SocketMessageResponse::class.java)))
            }
        }

        requireBinding().attachmentsList.adapter = attachmentAdapterLazy.value
        // collectLatest drops the handling of an older file list as soon as a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().getFileList.collectLatest {
                ChatStateCollector(this@ChatFragment, it, 2).collect()
            }
        }

        click(requireBinding().attachFileButton, 300L) {
            // Pinning first keeps new messages inserted while the media chooser is open from
            // pulling the list to position 0.
            isScrollPinned = true
            showMediaChooserDialog()
        }
        // Non-blank text re-checks every send rule, but blank text disables sending only when no
        // files are attached, so attached files alone can still be sent.
        requireBinding().messageInput.addTextChangedListener {
            if (it.toString().isNotNullAndEmptyAndBlank()) {
                requireBinding().sendButton.isEnabled = canSendMessage()
            } else {
                if (requireViewModel().baseFileList.isEmpty()) requireBinding().sendButton.isEnabled =
                    false
            }
        }
        // One button serves both modes: a pending edit id wins over a reply id, and the reset
        // afterwards clears the input and both ids.
        requireBinding().sendButton.setOnClickListener {
            val text = requireBinding().messageInput.text.toString()
            if (editMessageId != null) {
                requireViewModel().editMessage(editMessageId!!, text)
            } else {
                requireViewModel().sendMessage(text, replyMessageId)
            }
            resetReplyAndEditState()
        }
        // Each upload change can finish a file or change the count, so both buttons are
        // re-evaluated along with the attachment list.
        requireViewModel().uploadState.observe(viewLifecycleOwner) {
            attachmentAdapterLazy.value.notifyDataSetChanged()
            requireBinding().sendButton.isEnabled = canSendMessage()
            requireBinding().attachFileButton.isEnabled = canAddAttachment()
        }
        requireViewModel().threadState.observe(viewLifecycleOwner) { (it as? Res.ERROR<*>)?.let { res -> handleErrors(res.error) { e -> showDialog(e) } } }
        requireViewModel().chatDataSetupState.observe(viewLifecycleOwner) {
            updateToolbarSubtitle()
        }

        // addLinkSpan lets the adapter add link spans to message text or open a tapped link, and
        // the last lambda passes the tapped item's id to callback 7.
        val messageAdapter = MessageDelegateAdapter(
            requireViewModel().dateUtil,
            requireViewModel().userId,
            ::addLinkSpan,
            ChatFragmentCallback(this, 1),
            CallbackDispatcher(this, 9),
            FileMessageActionsCallback(this),
            ChatFragmentCallback(this, 2),
            ChatFragmentCallback(this, 3),
            { ChatFragmentCallback(this, 7)(it.id) }
        )

        requireBinding().messagesList.run {
            this.itemAnimator = null

            // The header and footer adapters show paging load state above and below the messages.
            this.adapter =
                messageAdapter.withLoadStateHeaderAndFooter(
                    PagingLoadStateAdapter(),
                    PagingLoadStateAdapter()
                )
            // The decoration asks the message adapter which positions are headers and how to build
            // their holders.
            this.addItemDecoration(
                StickyHeaderDecoration(
                    this, messageAdapter::isHeader, messageAdapter::createViewHeaderHolder
                )
            )
        }

        // submitData suspends while a page set is being shown, and collectLatest cancels it when a
        // newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            requireViewModel().messages.collectLatest {
                messageAdapter.submitData(it)
            }
        }
        messageAdapter.addLoadStateListener {
            if (it.refresh is LoadState.Loading) isFirstLoadPending = true
        }
        // For example, after the first refresh, page items inserted at 0 trigger a scroll and
        // clear the pending flag; a later live message inserted at 0 scrolls only if the user has
        // not pinned the list.
        messageAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0 && (isFirstLoadPending || !isScrollPinned)) {
                    requireBinding().messagesList.scrollToPosition(0)
                    isFirstLoadPending = false
                }
            }
        })

        requireBinding().messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrollPinned = false
                }
            }
        })

        // The initial button states and toolbar are set once the list is wired, and a closed chat
        // hides the input form and shows the not-connected banner instead.
        requireBinding().sendButton.isEnabled = canSendMessage()
        requireBinding().attachFileButton.isEnabled = canAddAttachment()
        updateToolbarSubtitle()
        requireBinding().messageForm.isVisible = !requireViewModel().chatData.isChatClose
        requireBinding().notConnectedBanner.root.isVisible = requireViewModel().chatData.isChatClose

        requireBinding().messageInput.setShadowLayer(
            requireBinding().messageInput.extendedPaddingTop.toFloat(), 0F, 0F, Color.TRANSPARENT
        )

        collectFlowSafely {
            // A newly added message reloads the pager from its source instead of patching the
            // list.
            requireViewModel().messageAddedEvent.collectLatest {
                messageAdapter.refresh()
            }
        }
        click(requireBinding().backButton, 300L) {
            requireActivity().finish()
        }
        click(requireBinding().replyActionHolder.replyClose, 300L) {
            resetReplyAndEditState()
        }
        click(requireBinding().editActionHolder.editClose, 300L) {
            resetReplyAndEditState()
        }
        requireViewModel().fileState.observe(viewLifecycleOwner) { (it as? Res.ERROR<*>)?.let { res -> handleErrors(res.error) { e -> showDialog(e) } } }
    }

    /**
     * Removing a file also deletes it remotely, not just from the local upload list.
     */
    override fun removeItemFromUpload(file: AttachmentData) {
        super.removeItemFromUpload(file)
        deleteRemote(file)
    }

    /**
     * Clearing the input also fires the text listener, which disables sending when no files
     * remain; the attach button is re-checked now that editMessageId is null.
     */
    internal fun resetReplyAndEditState() {
        requireBinding().replyActionHolder.root.isVisible = false
        replyMessageId = null
        editMessageId = null
        requireBinding().editActionHolder.root.isVisible = false
        requireBinding().messageInput.setText("")
        requireBinding().attachmentsList.isVisible = false
        requireBinding().attachFileButton.isEnabled = canAddAttachment()
    }

    /**
     * Any edit or earlier reply is cleared and attachments dropped before the new reply id is set,
     * so a reply never carries a previous edit or files.
     */
    internal fun showReplyBar(
        messageId: Int?,
        isFiles: Boolean,
        message: Any?,
        authorName: String
    ) {
        resetReplyAndEditState()
        requireViewModel().clearAttachments(true)
        replyMessageId = messageId
        requireBinding().replyActionHolder.root.isVisible = true
        with(requireBinding().replyActionHolder.replyMessageHolder) {
            val text = CommonUtils.getMessageText(message)
            // The preview is hidden when the message has neither text nor files; with no text but
            // files it shows the files label, otherwise the text itself.
            root.isVisible =
                text.isNotEmpty() || isFiles
            fileHolder.isVisible =
                isFiles
            replyMessage.isVisible =
                text.isNotEmpty() || isFiles
            replyTitle.text = requireContext().getString(R.string.reply_to, authorName)
            replyMessage.text =
                if (text.isEmpty()) {
                    if (isFiles) {
                        requireContext().getString(R.string.label_files)
                    } else
                        ""
                } else text
        }
        // The keyboard opens on the input so the reply can be typed at once.
        showKeyboard(requireBinding().messageInput)
    }

    // Sending needs text or an allowed number of files, and every file already uploaded
    internal fun canSendMessage() =
        ((requireBinding().messageInput.text.toString()).isNotNullAndEmptyAndBlank() || requireViewModel().baseFileList.size in 1..requireContext().resources.getInteger(
            R.integer.message_send_files_limit
        )) && requireViewModel().baseFileList.count { !it.checkIfUploadedFile() } <= 0

    /**
     * For example, with a files limit of 5, four files still allow another and five do not; any
     * pending edit blocks attachments regardless of count.
     */
    internal fun canAddAttachment() =
        editMessageId == null &&
                requireViewModel().baseFileList.size < requireContext().resources.getInteger(R.integer.message_send_files_limit)

    /**
     * Instant.parse expects an ISO-8601 instant and throws on any other format, and toHours
     * truncates; with a limit of 24, a message 23 h 59 min old gives 23 and passes, then only its
     * own sender may edit it in an open chat.
     */
    private fun canEditMessage(senderId: Int, pivotDate: String): Boolean {
        return if (Duration.between(Instant.parse(pivotDate), Instant.now())
                .toHours() < requireContext().resources.getInteger(
                R.integer.message_action_time_limit
            )
        )
            requireViewModel().userId == senderId && !requireViewModel().chatData.isChatClose
        else false
    }

    /**
     * A message link: its text in [linkText] becomes a span that opens the address. A notice to
     * sign ([asView], on its tap) is opened at once when its address is a web one; with no app to
     * open it, the error dialog shows.
     */
    private fun addLinkSpan(linkText: SpannableString, link: Pair<String, String?>, asView: Boolean) {
        val address = link.first
        // An empty address gets no span and is never opened.
        if (address.isEmpty()) return
        if (asView) {
            val uri = Uri.parse(address)
            // A notice address with any other scheme is neither opened nor reported.
            if (uri.scheme.equals("https", true) || uri.scheme.equals("http", true)) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    showDialog(message = getString(R.string.message_browser_error))
                }
            }
            return
        }
        // The link as shown (the message's text of the anchor), else the address itself.
        val shown = link.second ?: address
        // Only the first occurrence of the shown text gets the span, and nothing is marked when it
        // is absent.
        val start = linkText.indexOf(shown)
        if (start >= 0) linkText.setSpan(URLSpan(address), start, start + shown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The names the message and file action callbacks use for the two checks above. */
    internal fun canModifyMessage(senderId: Int, pivotDate: String) = canEditMessage(senderId, pivotDate)
    /**
     * A null status is checked as an empty string.
     */
    internal fun isStatusSent(status: String?) = isSent(status ?: "")

    /**
     * The title always comes from messageText; the member subtitle and the tap to the members
     * screen are added only when isLoading is true.
     */
    private fun updateToolbarSubtitle() {
        requireBinding().title.text = requireViewModel().messageText
        if (requireViewModel().isLoading) {
            // Missing participants count as 0, so the plural string is used; exactly 1 uses the
            // one-member string.
            val membersCount = requireViewModel().chatData.participants?.size ?: 0
            requireBinding().subTitle.isVisible = true
            requireBinding().subTitle.text =
                if (membersCount == 1) getString(
                    R.string.label_chat_one_member
                )
                else
                    getString(R.string.label_chat_members_count, membersCount)
            click(requireBinding().toolbarTitle, 300L) {
                findNavController().navigate(
                    ActionToChatMembers(
                        requireViewModel().chatData
                    )
                )
            }
        }
    }

    /**
     * The file type is ignored and the count covers every attached file.
     */
    override fun getUploadsSize(fileType: FileTypes): Int {
        return requireViewModel().baseFileList.size
    }

    override fun onPause() {
        super.onPause()
        // The socket is unsubscribed only when user data is present, and the thread id is cleared
        // either way, so no thread counts as active while the screen is paused.
        if (requireViewModel().appDataStore.getUserDataFlow().value != null) {
            requireViewModel().pusherInitializer.unsubscribe()
        }
        trackerLazy.value.threadId = 0
    }

    override fun onResume() {
        super.onResume()
        // The subscription mirrors onPause, and the thread id stored here stays until the next
        // pause.
        if (requireViewModel().appDataStore.getUserDataFlow().value != null) {
            requireViewModel().pusherInitializer.subscribeToEvents(
                SocketEvents.SYSTEM_EVENT.value, SocketEvents.MESSAGE_THREAD_WAS_READ_EVENT.value
            )
        }
        trackerLazy.value.threadId =
            requireViewModel().pendingCount
    }
}
