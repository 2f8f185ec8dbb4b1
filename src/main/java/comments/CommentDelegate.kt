package comments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DatePattern
import app.datetime.DateUtil
import app.tasks.AvatarLoader
import com.mobile.whitelabel.databinding.ItemCommentsSydeTixBinding
import com.mobile.whitelabel.models.pb.SydeTixComment
import com.mobile.whitelabel.models.user.User
import com.tenantcloud.tenant.R

/** A comment row of the board screen. */
class CommentViewHolder(val binding: ItemCommentsSydeTixBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Binds a board comment: the author's avatar and name, the date and the message. A tap goes to
 * [onClick], a long press to [onLongClick] (the board screen asks there before deleting).
 */
class CommentDelegate(
    private val dateUtil: DateUtil,
    private val onClick: (Any?) -> Any?,
    private val onLongClick: (Any?) -> Any?,
) {

    fun createViewHolder(parent: ViewGroup): CommentViewHolder =
        CommentViewHolder(ItemCommentsSydeTixBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    fun bind(viewHolder: CommentViewHolder, comment: SydeTixComment) {
        with(viewHolder.binding) {
            // Gson leaves a missing author null; the comment's user is shown then.
            val author: User? = (comment.author as User?) ?: comment.user
            nameText.text = author?.fullName
            messageText.text = comment.message
            dateText.text = dateUtil.formatDate(comment.createdAt, DatePattern.FULL_DATE_TIME_PATTERN)
            val avatarLoader = AvatarLoader(
                root.context,
                R.color.base_blue,
                root.context.getString(R.string.product_index)
            )
            avatarLoader.imageUrl = author?.avatar?.imageUrl
            avatarLoader.setName(author?.firstName)
            avatarLoader.loadInto(avatarImage)
            holder.setOnClickListener { onClick(comment) }
            holder.setOnLongClickListener {
                onLongClick(comment)
                true
            }
        }
    }
}
