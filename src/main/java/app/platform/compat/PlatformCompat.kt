package app.platform.compat

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as GoogleIdCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as DefinitionException
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import java.io.Serializable

/**
 * Only id and idToken are required. A missing one fails on !!, and that or any other failure is
 * rethrown as DefinitionException.
 */
fun parseGoogleIdCredential(data: Bundle): GoogleIdCredential =
    try {
        GoogleIdCredential(
            id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!,
            idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!,
            displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
            familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
            givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
            profilePictureUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelable(
                    "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                    Uri::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI") as Uri?
            },
            phoneNumber = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER"),
        )
    } catch (e: Exception) {
        throw DefinitionException(e)
    }



/**
 * Returns the maximum number of media items that can be picked, or [Int.MAX_VALUE]
 * where the limit is unavailable.
 * @see MediaStore.getPickImagesMaxLimit
 */
fun getPickImagesMaxLimit(): Int =
    // MediaStore.getPickImageMaxLimit() is supported on SDK >= 33 or SDK 30+ as
    // an extension
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
        (
            Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R &&
                android.os.ext.SdkExtensions
                    .getExtensionVersion(
                        android.os.Build.VERSION_CODES.R,
                    ) >= 2
            )
    ) {
        MediaStore.getPickImagesMaxLimit()
    } else {
        Int.MAX_VALUE
    }

fun <T> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
    bundle.getParcelable(key, type)

fun <T> getParcelableArrayListCompat(bundle: Bundle, key: String, type: Class<out T>): ArrayList<T>? =
    bundle.getParcelableArrayList(key, type)

fun getChallengeResult(intent: Intent): ChallengeResult? {
    return intent.getParcelableExtra(RESULT, ChallengeResult::class.java)
}


fun getLinkFailure(bundle: Bundle): Serializable? {
    return bundle.getSerializable("LinkFailure", Exception::class.java)
}

private const val RESULT = "extra_result"

fun AccessibilityNodeInfo.getUniqueId(): String? {
    return this.uniqueId
}

fun AccessibilityNodeInfo.isTextSelectable(): Boolean {
    return this.isTextSelectable
}


fun ShortcutInfo.Builder.excludeFromSurfaces() {
    setExcludedFromSurfaces(0)
}

/*
 * Functions of this file that copy AndroidX and library code and that no app code calls (the app
 * calls parseGoogleIdCredential): media3's direct-playback audio format and device lookups,
 * CameraX's dynamic-range profile, appcompat's back-invoked callbacks and core's editor-bounds
 * compat call. The served libraries hold them; they stay out of the build here, with the imports
 * only they used.
 *
 * import android.hardware.camera2.CameraCharacteristics
 * import android.media.AudioAttributes
 * import android.media.AudioFormat
 * import android.media.AudioManager
 * import android.media.AudioProfile
 * import android.view.inputmethod.CursorAnchorInfo
 * import android.view.inputmethod.EditorBoundsInfo
 * import android.window.OnBackInvokedDispatcher
 * import androidx.appcompat.widget.h3_2
 * import app.bridge.CameraCharacteristicsCache
 * import app.bridge2.TaggedHolder
 * import app.camera.compat.DynamicRangeProfiles
 * import app.camera.range.DynamicRangeInfo
 * import app.collections.ListUtils
 * import app.geometry.Bounds
 * import app.geometry.conversions.toRectF
 * import app.tasks.HeaderBytes
 * import app.media.attributes.AudioAttributesHolder
 * import app.media.support.DirectPlaybackSupport
 * import app.media.support.EncodingSupport
 * import app.ui.BackDispatcherHost
 * import com.google.android.gms.internal.measurement.j4_2
 *
 * / **
 *  * Collects the direct playback formats and channel masks reported by
 *  * [AudioManager.getDirectProfilesForAttributes], starting from 16-bit PCM stereo.
 *  * /
 * fun buildAudioFormatMap(am: AudioManager, attr: AudioAttributesHolder): DirectPlaybackSupport {
 *     // 16-bit PCM with stereo is always present, even when no profile reports it.
 *     val commonChannelMaskSet = j4_2.g(AudioFormat.CHANNEL_OUT_STEREO)
 *     val formatMap: MutableMap<Int, MutableSet<Int>> = HashMap()
 *     formatMap.put(
 *         AudioFormat.ENCODING_PCM_16BIT,
 *         HashSet(commonChannelMaskSet),
 *     )
 *
 *     for (profile: AudioProfile in am.getDirectProfilesForAttributes(attr.wrapped().audioAttributes as AudioAttributes)) {
 *         if (
 *             profile.encapsulationType == 1
 *         ) {
 *             continue
 *         }
 *         // A format is kept if either lookup recognises it. Otherwise the profile is dropped.
 *         if (
 *             !HeaderBytes.isKnownEncoding(profile.format) &&
 *             !DirectPlaybackSupport.ENCODINGS.containsKey(profile.format)
 *         ) {
 *             continue
 *         }
 *         // Several profiles can share one format, so their channel masks are merged into one set
 *         // rather than replaced.
 *         if (formatMap.containsKey(profile.format)) {
 *             formatMap.get(profile.format)!!.addAll(
 *                 j4_2.g(profile.channelMasks),
 *             )
 *         } else {
 *             formatMap.put(
 *                 profile.format,
 *                 HashSet(j4_2.g(profile.channelMasks)),
 *             )
 *         }
 *     }
 *
 *     val listBuilder = ListUtils.newBuilder()
 *     for (entry in formatMap.entries) {
 *         listBuilder.add(
 *             EncodingSupport(entry.key, entry.value),
 *         )
 *     }
 *     return DirectPlaybackSupport(listBuilder.build())
 * }
 *
 * / ** Returns the first device used for the given attributes, or null when there is none. * /
 * fun buildAudioDeviceMap(am: AudioManager, attr: AudioAttributesHolder): TaggedHolder? {
 *     val directDevices = am.getAudioDevicesForAttributes(attr.wrapped().audioAttributes as AudioAttributes)
 *     // Only the first reported device is kept. An empty result gives null.
 *     return if (directDevices.isEmpty()) {
 *         null
 *     } else {
 *         TaggedHolder(
 *             directDevices[0],
 *             15,
 *         )
 *     }
 * }
 *
 * fun getDynamicRangeProfile(cm: CameraCharacteristicsCache): DynamicRangeInfo? {
 *     // The recommended profile is read as a Long. Profiles missing from BY_PROFILE give null, as
 *     // does an absent characteristic.
 *     val value = cm.getCharacteristic(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE)
 *     if (value != null) {
 *         val longVal = value as Long
 *         return DynamicRangeProfiles.BY_PROFILE[longVal] as DynamicRangeInfo?
 *     }
 *     return null
 * }
 *
 * fun BackDispatcherHost.registerBackCallback(
 *     callback: h3_2?
 * ) {
 *     // A null callback or a host without a dispatcher makes this a no-op. PRIORITY_OVERLAY lets the
 *     // callback receive back events ahead of default-priority callbacks.
 *     if (callback != null) {
 *         val backInvokeDispatcher = findOnBackInvokedDispatcher()
 *
 *         backInvokeDispatcher?.registerOnBackInvokedCallback(
 *             OnBackInvokedDispatcher.PRIORITY_OVERLAY,
 *             callback
 *         )
 *     }
 * }
 *
 * fun BackDispatcherHost.unregisterBackCallback(callback: h3_2?) {
 *     // This mirrors registration. Null callbacks and a missing dispatcher are ignored.
 *     if (callback != null) {
 *         val backInvokeDispatcher = findOnBackInvokedDispatcher()
 *
 *         backInvokeDispatcher?.unregisterOnBackInvokedCallback(callback)
 *     }
 * }
 *
 * fun CursorAnchorInfo.Builder.setEditorBounds2(bounds: Bounds) {
 *     // The same rectangle is used for both editor and handwriting bounds.
 *     this.setEditorBoundsInfo(
 *         EditorBoundsInfo.Builder()
 *             .setEditorBounds(bounds.toRectF())
 *             .setHandwritingBounds(bounds.toRectF())
 *             .build()
 *     )
 * }
 *
 */
