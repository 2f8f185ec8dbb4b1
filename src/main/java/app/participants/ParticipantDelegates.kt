package app.participants

import app.tasks.AvatarLoader
import avatarlist.AvatarItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.mobile.whitelabel.databinding.ItemAvatarBinding
import com.mobile.whitelabel.databinding.ItemAvatarMoreBinding
import com.tenantcloud.tenant.R

/** A participant's avatar (its photo, or its initials on a coloured circle); a tap reports the item. */
fun participantAdapterDelegate(onItemClick: (AvatarItem) -> Unit) =
    adapterDelegateViewBinding<AvatarItem, Any, ItemAvatarBinding>(
        { inflater, parent -> ItemAvatarBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is AvatarItem && item.hiddenCount == 0 }
    ) {
        binding.root.setOnClickListener { onItemClick(item) }
        bind {
            AvatarLoader(context, R.color.base_brook, item.client.name).apply {
                imageUrl = item.client.getAvatar()?.fileUrl
            }.loadInto(binding.imageAvatar)
        }
    }

/** The last circle of a cut-short row: "+n" participants not shown; a tap runs [onItemClick]. */
fun moreParticipantsAdapterDelegate(onItemClick: () -> Unit) =
    adapterDelegateViewBinding<AvatarItem, Any, ItemAvatarMoreBinding>(
        { inflater, parent -> ItemAvatarMoreBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is AvatarItem && item.hiddenCount > 0 }
    ) {
        binding.root.setOnClickListener { onItemClick() }
        bind {
            binding.text.text = "+${item.hiddenCount}"
        }
    }

/** The gap between the circles of a horizontal avatar row: [spaceDp] before every circle but the first. */
class ParticipantSpacingDecoration(private val spaceDp: Int = 4) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: android.graphics.Rect,
        view: android.view.View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        outRect.set(if (position > 0) space else 0, 0, 0, 0)
    }
}
