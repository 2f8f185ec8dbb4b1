/*
 * Wraps newer Android platform calls for attribution, content capture, accessibility, window
 * insets, the photo picker, video frame extraction and image files, with API-level branches where
 * older devices need a fallback. Most helpers take what they need as arguments and keep nothing
 * between calls. Only the shortcut-listener lookup keeps shared state: getShortcutListeners fills
 * sShortcutListenerCache on its first call, and reportShortcutUsed reads that list after reporting
 * to the system ShortcutManager. getImageExtension returns a dotted extension that createImageFile
 * can append directly to a file name.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Insets
import android.graphics.drawable.Icon
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.view.DisplayCutout
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

object ShortcutManagerHelper {
    @JvmStatic
    fun createAttributionContext(context: Context, attributionTag: String): Context =
        context.createAttributionContext(attributionTag)

    @JvmStatic
    fun setImportantForContentCapture(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }


    @JvmField
    @Volatile
    var sShortcutListenerCache: ArrayList<Any?>? = null

    @JvmStatic
    fun isPickImagesAvailable(): Boolean {
        // Photo picking counts as available on API 33 and up. On API 30 to 32 the R SDK extension
        // version must be at least 2. SdkExtensions is only called after API 30 is confirmed,
        // because the || and && operators stop evaluating early.
        return (Build.VERSION.SDK_INT >= 33) || ((Build.VERSION.SDK_INT >= 30) && (android.os.ext.SdkExtensions.getExtensionVersion(
            Build.VERSION_CODES.R
        ) >= 2));
    }

    @JvmStatic
    fun getScaledBitmapFrame(
        mmr: MediaMetadataRetriever,
        timeUs: Long,
        option: Int,
        dstWidth: Int,
        dstHeight: Int,
        config: Bitmap.Config?
    ): Bitmap? {
        // BitmapParams, which carries the caller's preferred Bitmap.Config, exists only from API
        // 30. Below that, config is ignored and the retriever chooses the format.
        if (Build.VERSION.SDK_INT >= 30) {
            val params = MediaMetadataRetriever.BitmapParams()
            params.preferredConfig = config
            return mmr.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight, params)
        } else {
            return mmr.getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight)
        }
    }

    @JvmStatic
    fun getCompressFormat(extension: String): Bitmap.CompressFormat {
        // Matching ignores case, and the extension must not have a dot: "PNG" gives PNG, but
        // ".png" or "gif" falls through to JPEG. WEBP_LOSSLESS exists only from API 30, so older
        // devices get WEBP.
        if (extension.equals("png", true)) {
            return Bitmap.CompressFormat.PNG
        } else if (extension.equals("webp", true)) {
            if (Build.VERSION.SDK_INT >= 30) {
                return Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                return Bitmap.CompressFormat.WEBP
            }
        } else {
            return Bitmap.CompressFormat.JPEG
        }
    }

    // Only null entries are ever cached: a listener instance is rejected with ClassCastException,
    // and every caller fails as soon as the cache holds an entry.
    @JvmStatic
    fun getShortcutListeners(context: Context): ArrayList<Any?>? {
        // The outer null test skips the package query once a list is cached. The inner test keeps
        // any list another thread stored in the meantime.
        if (sShortcutListenerCache == null) {
            val shortcuts = ArrayList<Any?>()
            val packageManager = context.packageManager
            // The query covers only activities in this app's own package that declare the listener
            // action. GET_META_DATA is needed so that their metaData bundle is filled in.
            val intent: Intent =
                Intent("androidx.core.content.pm.SHORTCUT_LISTENER").setPackage(context.packageName)
            val activities = packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )
            for (resolveInfo: ResolveInfo? in activities) {
                val activityInfo: ActivityInfo? = resolveInfo!!.activityInfo
                // Entries without activityInfo or metaData, and entries whose metaData has no
                // listener class name, add nothing to the list.
                if (activityInfo != null && activityInfo.metaData != null) {
                    val listenerName: String? = activityInfo.metaData.getString(
                        "androidx.core.content.pm.shortcut_listener_impl"
                    )
                    if (listenerName != null) {
                        try {
                            // The named class is loaded without being initialised, through this
                            // object's class loader. Its static getInstance(Context) is then
                            // invoked with a null receiver. Any failure, such as a missing class
                            // or method or an exception inside the call, is caught, and that entry
                            // adds nothing.
                            val listener: Any? = Class.forName(
                                listenerName, false,
                                ShortcutManagerHelper::class.java.classLoader
                            )
                                .getMethod(
                                    "getInstance",
                                    Context::class.java
                                ).invoke(null, context)
                            if (listener != null) {
                                throw ClassCastException()
                            }
                            shortcuts.add(null)
                        } catch (ignored: Exception) {
                        }
                    }
                }
            }
            if (sShortcutListenerCache == null) {
                sShortcutListenerCache = shortcuts
            }
        }
        // When no activity declares a listener, the list cached and returned is empty.
        return sShortcutListenerCache
    }

    @JvmStatic
    fun getWaterfallInsets(cutout: DisplayCutout): Insets? {
        return cutout.waterfallInsets
    }

    @JvmStatic
    fun reportShortcutUsed(context: Context, shortcutId: String) {
        // The system ShortcutManager is notified before the listener list is read, so the usage is
        // reported even when the lookup below finds nothing. getSystemService is asserted to be
        // non-null.
        context.getSystemService(ShortcutManager::class.java)!!.reportShortcutUsed(
            shortcutId
        )
        val iterator = getShortcutListeners(context)!!.iterator()
        // An empty listener list ends the call here.
        if (!iterator.hasNext()) {
            return
        }
        if (iterator.next() == null) {
            Collections.singletonList(shortcutId)
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    @JvmStatic
    fun getAttributionTag(context: Context): String? {
        return context.attributionTag
    }

    @JvmStatic
    fun resolvePickImagesActivity(context: Context): ResolveInfo? {
        // MATCH_SYSTEM_ONLY limits the match to system apps, so a third-party handler of this
        // action is not returned. The result is null when no such activity exists.
        return context.getPackageManager().resolveActivity(
            Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
        )
    }

    @JvmStatic
    fun setStateDescription(
        info: AccessibilityNodeInfo, stateDescription: CharSequence?
    ) {
        info.stateDescription = stateDescription
    }

    @JvmStatic
    fun getStateDescriptionCompat(info: AccessibilityNodeInfo): CharSequence? {
        return info.stateDescription
    }

    @JvmStatic
    fun createImageFile(fileDir: File, extension: String?): File? {
        var extension: String? = extension
        var f: File? = null

        // A null extension becomes ".jpg". Any other extension is appended unchanged, so it must
        // include its own dot, as getImageExtension's result does.
        if (extension == null) {
            extension = ".jpg"
        }
        try {
            // The name has millisecond resolution and follows the pattern IMG_yyyyMMdd_HHmmssSSS
            // plus the extension.
            val date = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
            val newFileName = "IMG_" + date
            val fileName = newFileName + extension
            // The result of mkdirs is not checked. If the directory is still missing,
            // createNewFile throws IOException and the method returns null.
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            f = File(fileDir, fileName)
            f.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return f
    }

    @JvmStatic
    fun getBitmapFrame(
        mmr: MediaMetadataRetriever,
        timeUs: Long,
        option: Int,
        config: Bitmap.Config?
    ): Bitmap? {
        // This uses the same API-30 split as getScaledBitmapFrame: config only takes effect
        // through BitmapParams.
        if (Build.VERSION.SDK_INT >= 30) {
            val params = MediaMetadataRetriever.BitmapParams()
            params.preferredConfig = config
            return mmr.getFrameAtTime(timeUs, option, params)
        } else {
            return mmr.getFrameAtTime(timeUs, option)
        }
    }

    @JvmStatic
    fun getImageExtension(uriImage: Uri): String {
        var extension: String? = null

        try {
            val path = uriImage.path
            // The extension is everything after the first dot in the path, not the last one. For
            // example, "/a/photo.v2.png" gives "v2.png". A path with no dot, or with nothing after
            // its first dot, falls back to "jpg", and the result always gets a leading dot, such
            // as ".png".
            if (path != null && path.indexOf(".") != -1) {
                extension = path.substring(path.indexOf(".") + 1)
            }
        } catch (e: Exception) {
        }

        if (extension.isNullOrEmpty()) {
            extension = "jpg"
        }

        return ".$extension"
    }

    @JvmStatic
    fun setInitialSurroundingSubText(outAttrs: EditorInfo, subText: CharSequence) {
        // Offset 0 tells the editor that subText starts at the beginning of the field's full text.
        outAttrs.setInitialSurroundingSubText(subText, 0)
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows)
    }

    @JvmStatic
    fun createAdaptiveIcon(uri: Uri): Icon {
        return Icon.createWithAdaptiveBitmapContentUri(uri)
    }

    @JvmStatic
    fun setFullscreenFlag(window: Window, fullscreen: Boolean) {
        val decorView = window.decorView
        var systemUiVisibility = decorView.systemUiVisibility
        systemUiVisibility = if (fullscreen) {
            // Only the LAYOUT_STABLE bit changes: it is cleared when fullscreen is true and set
            // otherwise, and all other systemUiVisibility bits are kept. The same argument is then
            // passed unchanged to setDecorFitsSystemWindows.
            systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        decorView.systemUiVisibility = systemUiVisibility
        window.setDecorFitsSystemWindows(fullscreen)
    }

}
