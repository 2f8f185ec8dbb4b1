package app.media2

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import media.MediaItemClickListener
import com.mobile.whitelabel.databinding.ItemMediaItemBinding

class MediaItemViewHolder(
    itemBinding: ItemMediaItemBinding,
    onClickItem: MediaItemClickListener
): RecyclerView.ViewHolder(itemBinding.root) {
    val mediaImage: ImageView = itemBinding.mediaImage
    val youtubeButton: ImageView = itemBinding.youtubeButton
    init {
        // Clicks anywhere on the row hand the row's position to onClickItem; the position is read
        // at click time (RecyclerView.NO_POSITION, -1, when the holder is no longer bound).
        itemBinding.root.setOnClickListener { onClickItem(absoluteAdapterPosition) }
    }
}
