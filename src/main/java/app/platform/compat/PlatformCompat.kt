/*
 * Wraps Android calls whose signatures or availability depend on the SDK level. Most are Bundle
 * and Intent reads that use the typed getters on API 33 (TIRAMISU) and fall back to the deprecated
 * untyped ones below it. The functions share no state; the only shared value is the RESULT key
 * used by getChallengeResult. The file also rebuilds a Google ID credential from a Bundle and adds
 * thin extension wrappers over accessibility and shortcut calls.
 */
package app.platform.compat

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.stripe.android.stripe3ds2.transaction.ChallengeResult
import java.io.Serializable

/**
 * Only id and idToken are required. A missing one fails on !!, and that or any other failure is
 * rethrown as GoogleIdTokenParsingException.
 */
fun parseGoogleIdCredential(data: Bundle): GoogleIdTokenCredential =
    try {
        GoogleIdTokenCredential(
            id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")!!,
            idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")!!,
            displayName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"),
            familyName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME"),
            givenName = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME"),
            profilePictureUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The getParcelable(key, Class) overload exists only from API 33, so older devices
                // use the deprecated form and cast the result to Uri?.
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
        throw GoogleIdTokenParsingException(e)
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
        // Reached on API 33+, or on API 30 to 32 when the R extension level is at least 2.
        MediaStore.getPickImagesMaxLimit()
    } else {
        // Int.MAX_VALUE stands for "no limit", so a count check against it never fails for a real
        // list size.
        Int.MAX_VALUE
    }

/**
 * Below API 33 the cast to T is unchecked because of erasure, so a value of another type is not
 * caught here but only where the result is used.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> getParcelableCompat(bundle: Bundle, key: String, type: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(key, type)
    else bundle.getParcelable<Parcelable>(key) as T?

@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> getParcelableArrayListCompat(bundle: Bundle, key: String, type: Class<out T>): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelableArrayList(key, type)
    else bundle.getParcelableArrayList<Parcelable>(key) as ArrayList<T>?

fun getChallengeResult(intent: Intent): ChallengeResult? {
    // getParcelableExtra(name, Class) exists only from API 33, so earlier versions take the
    // deprecated path.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra<ChallengeResult>(RESULT)
    }
    return intent.getParcelableExtra(RESULT, ChallengeResult::class.java)
}


/**
 * On API 33+ only an Exception is requested, while older devices return any Serializable stored
 * under the same key.
 */
fun getLinkFailure(bundle: Bundle): Serializable? {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        return bundle.getSerializable("LinkFailure")
    }
    return bundle.getSerializable("LinkFailure", Exception::class.java)
}

/**
 * Intent extra key that both branches of getChallengeResult read.
 */
private const val RESULT = "extra_result"

/**
 * Reads uniqueId directly, so it needs a device on API 33 or later.
 */
fun AccessibilityNodeInfo.getUniqueId(): String? {
    return this.uniqueId
}

fun AccessibilityNodeInfo.isTextSelectable(): Boolean {
    return this.isTextSelectable
}


/**
 * Hides the shortcut from the launcher surface through setExcludedFromSurfaces, which needs API 33
 * or later.
 */
fun ShortcutInfo.Builder.excludeFromSurfaces() {
    setExcludedFromSurfaces(ShortcutInfo.SURFACE_LAUNCHER)
}
