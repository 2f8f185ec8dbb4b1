/*
 * Keeps the playback position and the trim range in step with the video controller's two seekbars.
 * A position inside the trim window seeks the player, and a position outside it pulls the position
 * bar back to the nearest bound. A range change stores the new bounds in the view model, updates
 * the start and end labels, and recomputes whether the span is short enough to trim.
 */
package videoedit

import android.view.View
import com.mobile.whitelabel.databinding.LayoutVideoControllerBinding
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity
import com.mobile.whitelabel.utils.ui.videoseekbar.VideoSeekbar.OnSeekbarChangeListener as PositionListener
import com.mobile.whitelabel.utils.ui.videoseekbar.VideoRangeSeekbar.OnRangeSeekbarChangeListener as RangeListener
import timeformat.formatDuration

class TrimSeekbarListener(
    private val activity: VideoEditActivity,
    private val binding: LayoutVideoControllerBinding
) :
    PositionListener,
    RangeListener {

    override fun valueChanged(position: Number) {
        val seekbar = binding.seekbarController
        val duration = position.toLong()
        // Example: with a trim range of 1000..5000, position 3000 seeks, 6000 snaps to 5000 and
        // 500 snaps to 1000. A position exactly equal to trimStartMs or trimEndMs matches no
        // branch and is ignored.
        if (duration < activity.requireViewModel().trimEndMs && activity.requireViewModel().trimStartMs + 1 <= duration) {
            activity.requireViewModel().seekTo(activity.player, duration)
        } else if (duration > activity.requireViewModel().trimEndMs) {
            seekbar.progress = activity.requireViewModel().trimEndMs.toFloat()
            seekbar.updateProgress()
        } else if (duration < activity.requireViewModel().trimStartMs) {
            seekbar.progress = activity.requireViewModel().trimStartMs.toFloat()
            seekbar.updateProgress()
            // The player seeks back to the start only while it is set to play, so a paused player
            // just shows the clamped bar.
            if (activity.player.playWhenReady) {
                activity.requireViewModel().seekTo(activity.player, activity.requireViewModel().trimStartMs)
            }
        }
    }

    override fun valueChanged(minValue: Number, maxValue: Number) {
        // These are casts, not conversions, so the range seekbar must report Long values; any
        // other Number type throws ClassCastException.
        val start = minValue as Long
        val end = maxValue as Long
        if (activity.requireViewModel().trimStartMs != start) {
            activity.requireViewModel().seekTo(activity.player, minValue)
            binding.seekbarController.visibility = View.INVISIBLE
        }
        activity.requireViewModel().trimStartMs = start
        activity.requireViewModel().trimEndMs = end
        activity.requireBinding().txtStartDuration.text = formatDuration(start)
        activity.requireBinding().txtEndDuration.text = formatDuration(end)
        // A span exactly equal to maxTrimValue still allows trimming; one unit more blocks it.
        activity.requireViewModel().canTrim = (end - start) <= activity.maxTrimValue
    }
}
