/*
 * Feeds paged Application items into a RecyclerView, giving every row an ApplicationViewHolder
 * built from an inflated ItemApplicationBinding plus the shared DateUtil and click callback.
 * Binding looks up the item for a position and lets the holder render it.
 */
package app.applications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.ItemDiffCallback
import app.datetime.DateUtil
import androidx.paging.PagingDataAdapter
import applications2.ApplicationsCallback
import com.mobile.whitelabel.databinding.ItemApplicationBinding
import com.mobile.whitelabel.models.application.Application

class ApplicationListAdapter(
    private val dateUtil: DateUtil,
    private val onApplicationClick: ApplicationsCallback
) : PagingDataAdapter<Application, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ApplicationViewHolder(
            ItemApplicationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dateUtil,
            onApplicationClick
        )

    /**
     * getItem can return null for a placeholder that is not loaded yet, and bind ignores those.
     * The cast holds because onCreateViewHolder only builds ApplicationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ApplicationViewHolder).bind(getItem(position))
    }

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Application>(21)
    }
}
