/*
 * Counts finished thumbnail loads, successes and failures alike, in a Ref.IntRef shared by every
 * callback of one batch, and stops the activity's progress indicator when the count reaches the
 * number of thumbnail views.
 */
package videoedit

import android.graphics.drawable.Drawable
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity
import images.ImageCallback
import kotlin.jvm.internal.Ref

class ThumbnailLoadCounter(
    private val counter: Ref.IntRef,
    private val activity: VideoEditActivity
) : ImageCallback<Drawable> {
    override fun onResourceReady(resource: Drawable?) {
        counter.element++
        if (counter.element == activity.thumbnailViews.size) {
            activity.stopProgress()
        }
    }

    /**
     * A failed load still counts, so one broken thumbnail can't keep the progress indicator
     * running.
     */
    override fun onLoadFailed(): Boolean {
        counter.element++
        if (counter.element == activity.thumbnailViews.size) {
            activity.stopProgress()
        }
        return false
    }

}
