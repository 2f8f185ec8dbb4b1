package com.mobile.whitelabel.presentation.main.messages.chat

// ChatFragment's first-commit construction of the message list adapter, moved here unchanged:
// it passes callbacks (edit check, scroll pin, sent check, retry, edit, reply) that match no
// constructor of MessageDelegateAdapter, whose row delegates take the chat's action callbacks
// (ChatFragmentCallback, CallbackDispatcher, FileMessageActionsCallback). ChatFragment now builds
// the adapter with those. Left out of the build.

internal fun ChatFragment.messageAdapterPending() {
        val messageAdapter = MessageDelegateAdapter(
            requireViewModel().dateUtil,
            requireViewModel().userId,
            ::canEditMessage,
            {
                isScrollPinned = false
            },
            {
                isSent(it)
            },
            FileMessageActionsCallback(this),
            {
                requireViewModel().onRetry(it)
            },
            {
                with(requireBinding()) {
                    messageInput.setText(
                        if (it.translation.isNotNullAndEmptyAndBlank()) it.translation else it.message
                    )
                    messageInput.setSelection(messageInput.text.length)
                    showKeyboard(messageInput)
                    replyActionHolder.root.isVisible = false
                    attachmentsList.isVisible = false
                    // Attaching is blocked while editing, matching the editMessageId check in
                    // canAddAttachment.
                    attachFileButton.isEnabled = false
                    sendButton.isEnabled =
                        it.translation.isNotNullAndEmptyAndBlank() || it.message.isNotNullAndEmptyAndBlank()
                    editMessageId = it.id
                    editActionHolder.root.isVisible = true
                    editActionHolder.fileHolder.isVisible =
                        !it.files.isNullOrEmpty()
                    editActionHolder.replyMessage.text =
                        if (it.translation.isNotNullAndEmptyAndBlank()) it.translation else it.message
                }
            },
            // Replying is not offered once the chat is closed
            if (requireViewModel().chatData.isChatClose) null else { item ->
                showReplyBar(
                    item.id,
                    item.files?.isNotEmpty() == true,
                    item.translation,
                    item.sender?.fullName ?: ""
                )
            }
        )
}

// ChatFragment's first-commit observers of the thread and file results, moved here unchanged: they
// read a title and a url from results that carry none (the jobs post an empty response or an
// error) through a handleResponse that exists nowhere. ChatFragment now shows their errors.
internal fun ChatFragment.resultObserversPending() {
        requireViewModel().threadState.observe(this) { response ->
            handleResponse(response) {
                requireViewModel().messageText = it?.data?.title
                updateToolbarSubtitle()
            }
        }
        requireViewModel().fileState.observe(this) { response ->
            handleResponse(response) { data ->
                openFile(data?.url ?: "")
            }
        }
}
