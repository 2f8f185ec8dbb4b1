package app.support

import android.os.Build
import com.tenantcloud.tenant.BuildConfig

/** The app and device details filled into a support mail's subject (R.string.issue). */
object SupportInfo {
    /** The app's version, e.g. "v1.0 (1)". */
    @JvmStatic
    fun appInfo(): String = "v${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"

    /** The device and its Android version, e.g. "Google Pixel 7, Android 14". */
    @JvmStatic
    fun deviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}"
}
