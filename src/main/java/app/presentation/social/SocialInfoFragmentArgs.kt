/*
 * Rebuilds the social-info screen's one required argument from a navigation Bundle. It checks in
 * order that the key is present, that the argument type is Parcelable or Serializable, and that
 * the stored value is non-null, then casts it. Both supported branches read the same key and build
 * the data class the same way. A missing key or a null value throws IllegalArgumentException, and
 * an unsupported type throws UnsupportedOperationException.
 */
package app.presentation.social

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.mobile.whitelabel.models.auth.SocialLoginInfo
import java.io.Serializable

public data class SocialInfoFragmentArgs(
    val socialInfo: SocialLoginInfo,
) : NavArgs {

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): app.presentation.social.SocialInfoFragmentArgs {
            // The class loader is set before any read so that a Parcelable stored under the key
            // can be unmarshalled with the app's classes.
            bundle.setClassLoader(app.presentation.social.SocialInfoFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("social_info")) {
                throw IllegalArgumentException("Required argument \"social_info\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SocialLoginInfo::class.java)) {
                if (!Serializable::class.java.isAssignableFrom(SocialLoginInfo::class.java)) {
                    throw UnsupportedOperationException("${SocialLoginInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    val socialInfo = bundle.get("social_info")
                    if (socialInfo == null) {
                        throw IllegalArgumentException("Argument \"social_info\" is marked as non-null but was passed a null value.")
                    } else {
                        return app.presentation.social.SocialInfoFragmentArgs(socialInfo as SocialLoginInfo)
                    }
                }
            } else {
                val socialInfo = bundle.get("social_info")
                if (socialInfo == null) {
                    throw IllegalArgumentException("Argument \"social_info\" is marked as non-null but was passed a null value.")
                } else {
                    return app.presentation.social.SocialInfoFragmentArgs(socialInfo as SocialLoginInfo)
                }
            }
        }
    }
}
