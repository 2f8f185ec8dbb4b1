/*
 * Shows paged board comments by forwarding both view creation and binding to a single shared
 * CommentDelegate, while the given diff callback compares the items.
 */
package comments

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.mobile.whitelabel.models.pb.SydeTixComment

/** The paged comments of a board ad, one [CommentDelegate] row each. */
class CommentsAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>,
    private val delegate: CommentDelegate,
) : PagingDataAdapter<Any, CommentViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder =
        delegate.createViewHolder(parent)

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet, and any item that is not
        // a SydeTixComment is skipped as well, so the row keeps whatever it showed before.
        val item = getItem(position) as? SydeTixComment ?: return
        delegate.bind(holder, item)
    }
}
