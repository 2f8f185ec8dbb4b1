package app.media2

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listing.map.ClickActionListener
import app.svg.PathTaskHandler
import com.mobile.whitelabel.databinding.ItemMediaItemBinding

class MediaItemViewHolder(
    itemBinding: ItemMediaItemBinding,
    onClickItem: PathTaskHandler
): RecyclerView.ViewHolder(itemBinding.root) {
    val mediaImage: ImageView = itemBinding.mediaImage
    val youtubeButton: ImageView = itemBinding.youtubeButton
    init {
        // Clicks anywhere on the row go to onClickItem through ClickActionListener, which also
        // receives 2 and this holder.
        itemBinding.root.setOnClickListener(ClickActionListener(2, onClickItem, this))
    }
}
