/*
 * Binds the media source sheet. It gives the library, camera and video rows click listeners that
 * carry the dialog and onOption, hides the camera and video rows with their dividers according to
 * the two flags, and shows a delete row only when onDelete is given.
 */
package app.dialog.actions

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.enums.MediaProviders
import com.tenantcloud.tenant.R

class MediaOptionsBinder(
    private val showCamera: Boolean,
    private val showVideo: Boolean,
    private val onDelete: (()-> Unit)?,
    private val onOption: (MediaProviders) -> Unit
) : (EdgeToEdgeBottomSheetDialog, View) -> Unit {

    override fun invoke(
        dialog: EdgeToEdgeBottomSheetDialog,
        it: View
    ) {
        val library = it.findViewById<TextView>(R.id.library)
        val camera = it.findViewById<TextView>(R.id.camera)
        val cameraDivider = it.findViewById<View>(R.id.view_photo_camera)
        val video = it.findViewById<TextView>(R.id.video)
        val videoDivider = it.findViewById<View>(R.id.view_video)
        val delete = it.findViewById<TextView>(R.id.delete)
        // Each row's listener gets its own index (1 library, 2 camera, 3 video). The library row
        // is never hidden.
        library.setOnClickListener(MediaProviderClickListener(1, dialog, onOption))
        camera.setOnClickListener(MediaProviderClickListener(2, dialog, onOption))
        video.setOnClickListener(MediaProviderClickListener(3, dialog, onOption))
        camera.isGone = showCamera.not()
        cameraDivider.isGone = showCamera.not()
        video.isGone = showVideo.not()
        videoDivider.isGone = showVideo.not()

        // Delete runs its callback before dismissing the sheet. With a null onDelete, the row is
        // set to GONE and gets no listener.
        onDelete?.let {
            delete.visibility = View.VISIBLE
            delete.setOnClickListener{
                onDelete.invoke()
                dialog.dismiss()
            }
        }?: kotlin.run {
            delete.visibility = View.GONE
        }

    }

}
