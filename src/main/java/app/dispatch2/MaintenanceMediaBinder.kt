package app.dispatch2

import android.view.View
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadedBinding
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsMediaUploadingErrorBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData

/**
 * Binds one media row of the maintenance request form (app.dispatch5.CallbackDispatcher kinds 16
 * and 18 hand it to the holder). It is the app's part of the merged class that stands as
 * io.intercom...choice.ChoiceActionHandler (left out as library internals): its
 * bindUploadedMedia (kind 27) and bindUploadingErrorMedia (kind 28).
 *
 * Kind 27, an uploaded file: the thumbnail, the play marker for videos only; a tap on the row goes
 * to [second], a tap on remove to [first]. Kind 28, a failed upload: the thumbnail; the roles are
 * swapped, a tap on the row goes to [first] and a tap on remove to [second]. Each callback gets
 * the row's item.
 */
class MaintenanceMediaBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val first: (Any?) -> Unit,
    private val second: (Any?) -> Unit,
    private val kind: Int,
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        when (kind) {
            27 -> {
                val binding = holder.binding as ItemMaintenanceRequestsMediaUploadedBinding
                val item = holder.item as AttachmentData.LocalFileUploaded
                binding.buttonPlay.visibility =
                    if (item.fileType == FileTypes.VIDEO) View.VISIBLE else View.GONE
                // Glide decodes a frame for video uris, so both kinds get a thumbnail.
                Glide.with(holder.context).load(item.uri).into(binding.image)
                binding.root.setOnClickListener { second(holder.item) }
                binding.remove.setOnClickListener { first(holder.item) }
            }
            else -> {
                val binding = holder.binding as ItemMaintenanceRequestsMediaUploadingErrorBinding
                val item = holder.item as AttachmentData.LocalFileUploadingError
                Glide.with(holder.context).load(item.uri).into(binding.image)
                binding.root.setOnClickListener { first(holder.item) }
                binding.remove.setOnClickListener { second(holder.item) }
            }
        }
    }
}
