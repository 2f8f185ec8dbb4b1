/*
 * Updates a remote media row once its image has loaded: it hides the loader, shows the image,
 * shows the play button only for video files and makes the whole row clickable. Both the binding
 * and the item are read from the shared holder.
 */
package attachments.delegate

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import delegates.DelegateHolder
import com.mobile.whitelabel.databinding.ItemMaintenanceRequestsRemoteMediaViewBinding
import com.mobile.whitelabel.enums.FileTypes
import com.mobile.whitelabel.models.attachments.AttachmentData
import app.maintenance.actions.ViewMaintenanceRequestLambda

internal class RemoteMediaLoadCallback(
    private val holder: DelegateHolder,
    private val clickListener: ViewMaintenanceRequestLambda,
) : ImageLoadCallback {
    override val isCanceled = true

    override fun onResourceReady(resource: Any) {
        val drawable = resource as Drawable
        // The holder must carry a remote-media row binding and a downloadable remote file item, or
        // these casts throw ClassCastException.
        val loadHolder = (holder.binding as ItemMaintenanceRequestsRemoteMediaViewBinding).loaderHolder
        loadHolder.isVisible = false
        val image = (holder.binding as ItemMaintenanceRequestsRemoteMediaViewBinding).image
        image.isVisible = true
        val buttonPlay = (holder.binding as ItemMaintenanceRequestsRemoteMediaViewBinding).buttonPlay
        buttonPlay.isVisible = (holder.item as AttachmentData.RemoteFileToDownload).fileType == FileTypes.VIDEO
        holder.binding.root.setOnClickListener { clickListener(holder) }
    }
}
