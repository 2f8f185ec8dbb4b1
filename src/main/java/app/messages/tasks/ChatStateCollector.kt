/*
 * Applies one value from the chat screen's flows to the fragment, with type choosing how data is
 * read. Type 0 treats it as PagingData and hands it to the view model with the app's files
 * directory. Type 1 treats it as CombinedLoadStates and switches between shimmer, message list,
 * empty state and error handling. Any other type treats it as the attachment list. The cast
 * happens inside each branch, so a type that does not match data fails with a ClassCastException.
 */
package app.messages.tasks

import com.mobile.whitelabel.models.attachments.AttachmentData
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.error.FatalErrorException
import app.tasks.AvatarLoader
import com.mobile.whitelabel.presentation.main.messages.chat.ChatFragment
import com.tenantcloud.tenant.R

class ChatStateCollector(private val fragment: ChatFragment, private val data: Any, private val type: Int) {

    fun collect() {
        when (type) {
            0 -> {
                (data as PagingData<*>).let {
                    val viewModel = fragment.requireViewModel()
                    val filesDir = fragment.requireActivity().filesDir
                    viewModel.handlePagingData(filesDir, it)
                }
            }
            1 -> {
                (data as CombinedLoadStates).let {
                    val binding = fragment.requireBinding()
                    // With no mediator, the mediator checks are skipped, so this is true when every
                    // existing state is NotLoading.
                    val isAllNotLoading = it.refresh is LoadState.NotLoading &&
                            it.prepend is LoadState.NotLoading &&
                            it.append is LoadState.NotLoading &&
                            (it.mediator == null || it.mediator?.refresh is LoadState.NotLoading) &&
                            (it.mediator == null || it.mediator?.prepend is LoadState.NotLoading) &&
                            (it.mediator == null || it.mediator?.append is LoadState.NotLoading) &&
                            it.source.refresh is LoadState.NotLoading &&
                            it.source.prepend is LoadState.NotLoading &&
                            it.source.append is LoadState.NotLoading

                    // Only the three top-level states are checked for errors here.
                    val isError = it.refresh is LoadState.Error || it.prepend is LoadState.Error || it.append is LoadState.Error

                    when {
                        isError -> {
                            // Picks the first error in the order refresh, append, prepend; for
                            // example, with append and prepend both Error and refresh NotLoading,
                            // append's error is used. isError guarantees one of them is Error, so
                            // the final unchecked cast holds.
                            val loadStateError = (it.refresh as? LoadState.Error)
                                ?: (it.append as? LoadState.Error)
                                ?: (it.prepend as LoadState.Error)
                            val error = loadStateError.error
                            // A FatalErrorException replaces the list with the empty state,
                            // showing the view model's messageText as the name and an avatar
                            // loaded from the chat's avatar URL.
                            if (error is FatalErrorException) {
                                binding.shimmerLayout.isVisible = false
                                binding.messagesList.isVisible = false
                                binding.emptyStateHolder.isVisible = true
                                binding.emptyState.noMessagesName.text = fragment.requireViewModel().messageText
                                AvatarLoader(
                                    fragment.requireContext(),
                                    R.color.base_blue,
                                    fragment.getString(R.string.product_index)
                                ).also { avatarLoader ->
                                    avatarLoader.imageUrl = fragment.requireViewModel().getChatData().avatar
                                    avatarLoader.setName(fragment.requireViewModel().messageText)
                                    avatarLoader.textSize = fragment.resources
                                        .getDimension(R.dimen.layout_empty_state_chat_avatar_text_size).toInt()
                                    avatarLoader.loadInto(binding.emptyState.imageAvatar)
                                }
                            } else {
                                // Other errors go through the view model's errorMapper, and
                                // handleErrors receives the response together with a fallback that
                                // shows it in a dialog.
                                val errorResponse = fragment.requireViewModel().errorMapper.toErrorResponse(error)
                                fragment.handleErrors(errorResponse) { fragment.showDialog(errorResponse) }
                            }
                        }
                        // Reached only without an error; while any state is Loading, neither
                        // branch runs and the views keep their current state.
                        isAllNotLoading -> {
                            binding.shimmerLayout.isVisible = false
                            binding.emptyStateHolder.isVisible = false
                            binding.messagesList.isVisible = true
                        }
                    }
                }
            }
            else -> (data as List<AttachmentData>).let {
                    val binding = fragment.requireBinding()
                    // The list is shown only when non-empty, and the send and attach buttons are
                    // re-evaluated because both can depend on the attachments.
                    fragment.attachmentAdapterLazy.value.setItems(it)
                    binding.attachmentsList.isVisible = it.isNotEmpty()
                    binding.sendButton.isEnabled = fragment.canSendMessage()
                    binding.attachFileButton.isEnabled = fragment.canAddAttachment()
                }
        }
    }
}
