// Nothing in the app starts this screen yet (no caller builds its "trim_video_option" intent); the test starts it as such a caller would.
package com.mobile.whitelabel.presentation.main.features.videoedit

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.mobile.whitelabel.JobTest
import com.mobile.whitelabel.models.media.TrimVideoOptions
import com.tenantcloud.tenant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** The video editor opens a video with its length and hands the video back when done. */
class VideoEditTest : JobTest() {

    @Test
    fun doneHandsTheVideoBack() {
        val video = Uri.parse("file:///sdcard/tour.mp4")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "42000")
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoEditActivity::class.java)
            .putExtra(TrimVideoOptions.OPTIONS_KEY, Gson().toJson(TrimVideoOptions(video.toString(), arrayListOf(0, 0))))
        val activity = Robolectric.buildActivity(VideoEditActivity::class.java, intent).setup().get()
        assertEquals(42L, activity.requireViewModel().maxValue)
        // The toolbar has its title between Cancel and Save.
        assertEquals(activity.getString(R.string.video_edit_title), activity.findViewById<android.widget.TextView>(R.id.toolbar_title)!!.text.toString())
        // The eight thumbnails make one strip, one to eight from start to end, as wide as the range bar over them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val x = { id: Int -> IntArray(2).also { activity.findViewById<View>(id)!!.getLocationInWindow(it) }.toList() }
        val strip = listOf(R.id.image_one, R.id.image_two, R.id.image_three, R.id.image_four, R.id.image_five, R.id.image_six, R.id.image_seven, R.id.image_eight).map(x)
        assertTrue(strip.toString(), strip.zipWithNext().all { (a, b) -> a[1] == b[1] && a[0] < b[0] })
        assertEquals(x(R.id.range_seek_bar)[0] + activity.findViewById<View>(R.id.range_seek_bar)!!.width, strip.last()[0] + activity.findViewById<View>(R.id.image_eight)!!.width)
        activity.findViewById<View>(R.id.toolbar_option)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(video, shadowOf(activity).resultIntent.data)
    }
}
