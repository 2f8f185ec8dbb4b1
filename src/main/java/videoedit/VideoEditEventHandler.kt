/*
 * Applies a value delivered to a callback according to an integer action code. Codes 0 to 3 take a
 * colour Int from a colour picker and repaint the seekbar controls, the background with its
 * navigation bar, the out-of-range area or the duration labels. Code 4 takes a Float and moves the
 * position seekbar. Any other code takes a VideoProcessingRes: it either returns the trimmed
 * video's Uri to the caller and finishes, or shows an error dialog. A value of the wrong type for
 * its code throws ClassCastException.
 */
package videoedit

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.mobile.whitelabel.models.media.VideoProcessingRes
import com.mobile.whitelabel.presentation.main.features.videoedit.VideoEditActivity
import com.tenantcloud.tenant.R
import app.dispatch2.CommonUtils
import java.io.File

class VideoEditEventHandler(private val activity: VideoEditActivity, private val action: Int) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (action) {
            0 -> {
                val color = value as Int
                val controller = activity.requireBinding().videoController
                controller.seekbarController.setControlColor(color)
                controller.rangeSeekBar.setControlColor(color)
            }

            1 -> {
                val color = value as Int
                activity.requireBinding().root.setBackgroundColor(color)
                // The status bar stays white while the navigation bar takes the new background
                // colour; both use the light style.
                activity.enableEdgeToEdge(
                    SystemBarStyle.light(Color.WHITE, Color.WHITE),
                    SystemBarStyle.light(color, color)
                )
            }

            2 -> {
                activity.requireBinding().videoController.rangeSeekBar.setOutRangeColor(value as Int)
            }

            3 -> {
                val color = value as Int
                activity.requireBinding().txtEndDuration.setTextColor(color)
                activity.requireBinding().txtStartDuration.setTextColor(color)
            }

            4 -> {
                val seekbar = activity.requireBinding().videoController.seekbarController
                // The new progress is drawn only after updateProgress is called.
                seekbar.progress = value as Float
                seekbar.updateProgress()
            }

            else -> {
                val res = value as VideoProcessingRes<*>
                // Progress stops before the result is inspected, so it ends for each outcome,
                // cancellation included.
                activity.stopProgress()
                when (res) {
                    is VideoProcessingRes.SUCCESS -> {
                        val data = res.data as Uri
                        // A null maxFileSize means there is no limit, so the Uri is returned
                        // unchecked. Example: a limit of 50 accepts files up to 52428799 bytes,
                        // and a file of 52428800 bytes or more shows the size-limit dialog.
                        val maxFileSize = activity.trimOptions.maxFileSize
                        if (maxFileSize != null) {
                            // The output is looked up in filesDir by the name of the file the Uri
                            // points to; a missing file gets the generic error dialog.
                            val file = File(activity.filesDir, CommonUtils.uriToFile(data).name)
                            if (!file.exists()) {
                                activity.showDialog()
                            } else if (!file.exists() || file.length() >= maxFileSize * 1048576) {
                                // the limit is given in megabytes
                                activity.showDialog(message = activity.getString(
                                    R.string.mr_video_size_limit_error,
                                    maxFileSize
                                ))
                            } else {
                                // The caller receives the output Uri as the result intent's data,
                                // with RESULT_OK.
                                val intent = Intent()
                                intent.data = data
                                activity.setResult(Activity.RESULT_OK, intent)
                                activity.finish()
                            }
                        } else {
                            val intent = Intent()
                            intent.data = data
                            activity.setResult(Activity.RESULT_OK, intent)
                            activity.finish()
                        }
                    }

                    is VideoProcessingRes.CANCELED -> {

                    }

                    is VideoProcessingRes.ERROR -> {
                        // A processing error shows the generic dialog and keeps the editor open.
                        activity.showDialog()
                    }
                }
                Unit
            }
        }
    }
}
