/*
 * Wraps platform calls in small top-level helpers. One collects direct-playback audio encodings
 * with their channel masks, and another returns the first audio device used for given attributes.
 * A third looks up a camera's recommended ten-bit dynamic-range profile. Two more register and
 * unregister a back-invoked callback at overlay priority, and the last sets editor bounds on a
 * CursorAnchorInfo builder. The helpers share no state. Unregistering removes a callback only if
 * it is the same object that was registered on the same dispatcher.
 */
package app.platform.compat

import android.hardware.camera2.CameraCharacteristics
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioProfile
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.widget.h3_2
import app.bridge.CameraCharacteristicsCache
import app.bridge2.TaggedHolder
import app.camera.compat.DynamicRangeProfiles
import app.camera.range.DynamicRangeInfo
import app.collections.ListUtils
import app.geometry.Bounds
import app.geometry.conversions.toRectF
import app.tasks.HeaderBytes
import app.media.attributes.AudioAttributesHolder
import app.media.support.DirectPlaybackSupport
import app.media.support.EncodingSupport
import app.ui.BackDispatcherHost
import com.google.android.gms.internal.measurement.j4_2

// Functions of PlatformCompat.kt moved out unchanged: media3's direct-playback audio format and
// device lookups, CameraX's dynamic-range profile, appcompat's back-invoked callbacks and core's
// editor-bounds compat call. No app code calls them; this file stays out of the build (duplicate of
// library code).
/**
 * Collects the direct playback formats and channel masks reported by
 * [AudioManager.getDirectProfilesForAttributes], starting from 16-bit PCM stereo.
 */
fun buildAudioFormatMap(am: AudioManager, attr: AudioAttributesHolder): DirectPlaybackSupport {
    // The PCM entry receives a HashSet copy of this set. Masks added to that entry later therefore
    // leave commonChannelMaskSet unchanged.
    val commonChannelMaskSet = j4_2.g(AudioFormat.CHANNEL_OUT_STEREO)
    val formatMap: MutableMap<Int, MutableSet<Int>> = HashMap()
    // Seeding 16-bit PCM before the loop means the result holds this entry even when the device
    // reports no direct profiles.
    formatMap.put(
        AudioFormat.ENCODING_PCM_16BIT,
        HashSet(commonChannelMaskSet),
    )

    // Throws if the wrapped value is not an AudioAttributes. getDirectProfilesForAttributes
    // requires API 33.
    for (profile: AudioProfile in am.getDirectProfilesForAttributes(attr.wrapped().audioAttributes as AudioAttributes)) {
        // A profile is skipped if its encapsulationType is 1. It is also skipped if neither
        // HeaderBytes.isKnownEncoding accepts its format nor DirectPlaybackSupport.ENCODINGS has
        // the format as a key. Only the remaining profiles add channel masks.
        if (
            profile.encapsulationType == 1
        ) {
            continue
        }
        if (
            !HeaderBytes.isKnownEncoding(profile.format) &&
            !DirectPlaybackSupport.ENCODINGS.containsKey(profile.format)
        ) {
            continue
        }
        // Masks reported for the same format are merged into one set. For example, masks {A} and
        // then {A, B} for format F give F → {A, B}. containsKey has just been checked, so the get
        // finds the set.
        if (formatMap.containsKey(profile.format)) {
            formatMap.get(profile.format)!!.addAll(
                j4_2.g(profile.channelMasks),
            )
        } else {
            formatMap.put(
                profile.format,
                HashSet(j4_2.g(profile.channelMasks)),
            )
        }
    }

    // Adds one EncodingSupport per format, in the HashMap's unspecified iteration order.
    val listBuilder = ListUtils.newBuilder()
    for (entry in formatMap.entries) {
        listBuilder.add(
            EncodingSupport(entry.key, entry.value),
        )
    }
    return DirectPlaybackSupport(listBuilder.build())
}

/** Returns the first device used for the given attributes, or null when there is none. */
fun buildAudioDeviceMap(am: AudioManager, attr: AudioAttributesHolder): TaggedHolder? {
    // getAudioDevicesForAttributes requires API 33. Only the first device is kept, paired with the
    // tag 15.
    val directDevices = am.getAudioDevicesForAttributes(attr.wrapped().audioAttributes as AudioAttributes)
    return if (directDevices.isEmpty()) {
        null
    } else {
        TaggedHolder(
            directDevices[0],
            15,
        )
    }
}

fun getDynamicRangeProfile(cm: CameraCharacteristicsCache): DynamicRangeInfo? {
    // When the characteristic is absent the function returns null. A value that is present but not
    // a Long throws at the cast.
    val value = cm.getCharacteristic(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE)
    if (value != null) {
        val longVal = value as Long
        // A null lookup result passes the nullable cast and comes back as null.
        return DynamicRangeProfiles.BY_PROFILE[longVal] as DynamicRangeInfo?
    }
    return null
}

fun BackDispatcherHost.registerBackCallback(
    callback: h3_2?
) {
    // Nothing happens if the callback is null or no dispatcher is found. PRIORITY_OVERLAY places
    // the callback ahead of callbacks registered at default priority.
    if (callback != null) {
        val backInvokeDispatcher = findOnBackInvokedDispatcher()

        backInvokeDispatcher?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback
        )
    }
}

fun BackDispatcherHost.unregisterBackCallback(callback: h3_2?) {
    if (callback != null) {
        val backInvokeDispatcher = findOnBackInvokedDispatcher()

        // The dispatcher is looked up again here. If none is found now, the callback stays
        // registered.
        backInvokeDispatcher?.unregisterOnBackInvokedCallback(callback)
    }
}

/**
 * The same bounds are used for both the editor area and the handwriting area, each converted by
 * its own toRectF call. setEditorBoundsInfo requires API 33.
 */
fun CursorAnchorInfo.Builder.setEditorBounds2(bounds: Bounds) {
    this.setEditorBoundsInfo(
        EditorBoundsInfo.Builder()
            .setEditorBounds(bounds.toRectF())
            .setHandwritingBounds(bounds.toRectF())
            .build()
    )
}
