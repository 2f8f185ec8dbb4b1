/*
 * Maps an integer action code to one editor operation, which runs when the instance is invoked as
 * a no-argument function. Code 0 starts trimming. Codes 1 to 4 close the open dialogs and then
 * chain into codes 5, 9, 6 and 7, and each of those opens a colour picker whose chosen colour goes
 * to a VideoEditEventHandler. Codes 8 and 10 and any unlisted code return a new ExoPlayer, a new
 * VideoTranscoder or the controller's eight thumbnail views, so callers cast the result as needed.
 */
package videoedit

import androidx.media3.exoplayer.ExoPlayer
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity
import com.tenantcloud.tenant.R
import transcoder.VideoTranscoder

// Runs the editor action selected by [action]; some actions also serve as lazy initializers.
class VideoEditAction(private val activity: VideoEditActivity, private val action: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                // canTrim is recomputed by the range seekbar listener; when it is false, the error
                // dialog quotes the allowed minimum and maximum from trimOptions.
                if (activity.requireViewModel().canTrim) {
                    // Playback is paused and progress is shown before processing starts; the
                    // outcome arrives later through the view model's processingResult, not as the
                    // return value here.
                    activity.player.playWhenReady = false
                    activity.startProgress()
                    // With no input Uri set, the generic dialog is shown instead of processing.
                    activity.requireViewModel().inputUriData.value?.let {
                        activity.requireViewModel().processVideo(
                            it,
                            activity.filesDir,
                            VideoTranscoder(activity), activity.contentResolver
                        )
                    } ?: activity.showDialog()
                } else {
                    val msg = activity.getString(
                        R.string.trim_video_range_error,
                        activity.trimOptions.minToMax[0],
                        activity.trimOptions.minToMax[1]
                    )
                    activity.showDialog(message = msg)
                }
                Unit
            }

            1 -> {
                // The colour picker opens from the dismissal callback, after the open dialogs are
                // closed.
                activity.dialog.dismissDialogs { VideoEditAction(activity, 5).invoke() }
            }

            2 -> {
                activity.dialog.dismissDialogs { VideoEditAction(activity, 9).invoke() }
            }

            3 -> {
                activity.dialog.dismissDialogs { VideoEditAction(activity, 6).invoke() }
            }

            4 -> {
                activity.dialog.dismissDialogs { VideoEditAction(activity, 7).invoke() }
            }

            5 -> {
                // Opens a picker for the range seekbar's out-of-range colour.
                activity.dialog.showColorPicker { VideoEditEventHandler(activity, 2).invoke(it) }
            }

            6 -> {
                // Opens a picker for the screen background and navigation bar colour.
                activity.dialog.showColorPicker { VideoEditEventHandler(activity, 1).invoke(it) }
            }

            7 -> {
                // Opens a picker for the start and end duration labels.
                activity.dialog.showColorPicker { VideoEditEventHandler(activity, 3).invoke(it) }
            }

            8 -> {
                ExoPlayer.Builder(activity).build()
            }

            9 -> {
                // Opens a picker for the colour of both seekbars' controls.
                activity.dialog.showColorPicker { VideoEditEventHandler(activity, 0).invoke(it) }
            }

            10 -> {
                VideoTranscoder(activity)
            }

            else -> {
                // Any unlisted code yields the eight thumbnail views of the video controller
                // layout.
                arrayOf(
                    activity.requireBinding().videoController.imageOne,
                    activity.requireBinding().videoController.imageTwo,
                    activity.requireBinding().videoController.imageThree,
                    activity.requireBinding().videoController.imageFour,
                    activity.requireBinding().videoController.imageFive,
                    activity.requireBinding().videoController.imageSix,
                    activity.requireBinding().videoController.imageSeven,
                    activity.requireBinding().videoController.imageEight,
                )
            }
        }
    }
}
