/*
 * LoadStateAdapter decides when this header or footer row exists, and the bind step makes it
 * visible only while the load state is Loading.
 */
package loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.whitelabel.databinding.ItemProgressBinding

/**
 * The header or footer of a paged list: a progress row while the next page loads.
 */
class PagingLoadStateAdapter : LoadStateAdapter<PagingLoadStateAdapter.ProgressHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ProgressHolder =
        ProgressHolder(ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProgressHolder, loadState: LoadState) {
        // For Error, which LoadStateAdapter also shows as an item, the row is present but hidden.
        holder.binding.root.isVisible = loadState is LoadState.Loading
    }

    class ProgressHolder(val binding: ItemProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
