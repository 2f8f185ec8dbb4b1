/*
 * Shows a maintenance request's attachments as four kinds of row, chosen by the item's subtype.
 * getItemViewType maps each subtype to a constant, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then tells the rows apart by the binding's class.
 */
package x30

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsAddBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedingBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadingErrorBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * The photos and videos of a new maintenance request: the "add media" tile (the upload list's
 * header entry), uploaded files (preview, a play mark on videos), files still uploading and failed
 * uploads. Each file row's remove button goes to [onRemoveMediaClickListener] with its position;
 * the add tile goes to [onAddMediaClickListener].
 */
class MediaAdapter(
    private val onRemoveMediaClickListener: (Int, AttachmentData) -> Unit,
    var onAddMediaClickListener: () -> Unit = {},
) : RecyclerView.Adapter<MediaAdapter.Holder>() {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    // The setter is the only place that notifies the list, so new contents reach the screen only
    // when a new list is assigned.
    var items: List<AttachmentData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    // Any subtype other than the three file states, including the entry for the add tile, gets
    // ADD.
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is AttachmentData.LocalFileUploaded -> UPLOADED
        is AttachmentData.LocalFileUploading -> UPLOADING
        is AttachmentData.LocalFileUploadingError -> FAILED
        else -> ADD
    }

    // The view type picks the layout; ADD, and any other unknown number, gets the add tile.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                UPLOADED -> ItemMaintenanceRequestsMediaUploadedBinding.inflate(inflater, parent, false)
                UPLOADING -> ItemMaintenanceRequestsMediaUploadedingBinding.inflate(inflater, parent, false)
                FAILED -> ItemMaintenanceRequestsMediaUploadingErrorBinding.inflate(inflater, parent, false)
                else -> ItemMaintenanceRequestsAddBinding.inflate(inflater, parent, false)
            }
        )
    }

    // The branch is chosen by the binding's class, not by the view type; the casts below rely on
    // getItemViewType having picked the layout from this same item.
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is ItemMaintenanceRequestsMediaUploadedBinding -> {
                // This cast enables the smart cast for the lines below, and it throws if the item
                // and the layout disagree.
                item as AttachmentData.LocalFileUploaded
                Glide.with(binding.image).load(item.uri).into(binding.image)
                binding.buttonPlay.isVisible = item.fileType == FileTypes.VIDEO
                // The position is read at click time, so it stays correct after rows above have
                // been removed; it is NO_POSITION (-1) once the row has left the adapter.
                binding.remove.setOnClickListener { onRemoveMediaClickListener(holder.bindingAdapterPosition, item) }
            }
            is ItemMaintenanceRequestsMediaUploadedingBinding -> {
                binding.remove.setOnClickListener { onRemoveMediaClickListener(holder.bindingAdapterPosition, item) }
            }
            is ItemMaintenanceRequestsMediaUploadingErrorBinding -> {
                item as AttachmentData.LocalFileUploadingError
                Glide.with(binding.image).load(item.uri).into(binding.image)
                binding.remove.setOnClickListener { onRemoveMediaClickListener(holder.bindingAdapterPosition, item) }
            }
            else -> binding.root.setOnClickListener { onAddMediaClickListener() }
        }
    }

    // View type ids; only the fact that they differ matters.
    private companion object {
        const val ADD = 0
        const val UPLOADED = 1
        const val UPLOADING = 2
        const val FAILED = 3
    }
}
