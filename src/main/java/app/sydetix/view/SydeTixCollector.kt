package app.sydetix.view

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.mobile.whitelabel.models.attachments.AttachmentData.RemoteFileToDownload
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.NotLoading

// id picks the stream handled: 0 load states, 1 attachments, else comment pages
class SydeTixCollector(
    private val fragment: ViewSydeTixFragment,
    private val id: Int
) {
    /**
     * Each cast is unchecked, so the value must match the stream chosen by id. A mismatch throws
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun handle(value: Any?) {
        when (id) {
            0 -> handleLoadState(value as CombinedLoadStates)
            1 -> fragment.attachmentAdapterLazy.value.setItems(value as List<RemoteFileToDownload>)
            else -> (fragment.pagingAdapterLazy.value as PagingDataAdapter<Any, *>).submitData(
                fragment.viewLifecycleOwner.lifecycle,
                value as PagingData<Any>
            )
        }
    }

    /**
     * Nothing is changed for refresh states other than NotLoading and Error.
     */
    private fun handleLoadState(it: CombinedLoadStates) {
        if (it.refresh is NotLoading) {
            fragment.requireBinding().let {
                // With NotLoading, the comments list and its header show only if the adapter holds at
                // least one item. An empty adapter hides both.
                if (fragment.pagingAdapterLazy.value.itemCount > 0) {
                    it.recyclerViewComments.isVisible = true
                    it.headerCommentsLayout.isVisible = true
                } else {
                    it.recyclerViewComments.isGone = true
                    it.headerCommentsLayout.isGone = true
                }
            }
        } else if (it.refresh is Error) {
            // stopProgress runs only when refresh is Error.
            fragment.stopProgress()
        }
    }
}
