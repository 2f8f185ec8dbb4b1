/*
 * On a long press, opens the edit options dialog with each option wired to a VideoEditAction that
 * first dismisses the dialogs and then opens the matching colour picker; returning true consumes
 * the long click.
 */
package videoedit

import android.view.View
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity

class VideoEditLongClickListener(private val activity: VideoEditActivity) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        activity.dialog.showEditOptions(
            onClickOutSideGap = VideoEditAction(activity, 1),
            onClickSliders = VideoEditAction(activity, 2),
            onClickBackground = VideoEditAction(activity, 3),
            onClickTime = VideoEditAction(activity, 4),
        )
        return true
    }
}
