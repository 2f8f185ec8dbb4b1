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


    /**
     * Filled once by getShortcutListeners; a list already stored by another thread is not
     * replaced.
     */
    @JvmField
    @Volatile
    var sShortcutListenerCache: ArrayList<Any?>? = null

    @JvmStatic
    fun isPickImagesAvailable(): Boolean {
        // The photo picker is built in from API 33, or on API 30 to 32 when the R SDK extension is
        // at least 2.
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
        // preferredConfig is honoured only from API 30; below that, config is ignored and the
        // platform default applies.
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
        // Compared case-insensitively and without a leading dot; webp maps to lossless from API 30
        // and to plain WEBP earlier, anything else gives JPEG.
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
        if (sShortcutListenerCache == null) {
            val shortcuts = ArrayList<Any?>()
            val packageManager = context.packageManager
            val intent: Intent =
                Intent("androidx.core.content.pm.SHORTCUT_LISTENER").setPackage(context.packageName)
            // Only activities in this package that carry listener metadata are scanned.
            val activities = packageManager.queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )
            for (resolveInfo: ResolveInfo? in activities) {
                val activityInfo: ActivityInfo? = resolveInfo!!.activityInfo
                if (activityInfo != null && activityInfo.metaData != null) {
                    val listenerName: String? = activityInfo.metaData.getString(
                        "androidx.core.content.pm.shortcut_listener_impl"
                    )
                    if (listenerName != null) {
                        // A failure loading one listener is swallowed so the scan continues with
                        // the next.
                        try {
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
            // Another thread may have filled the cache meanwhile; its list is kept.
            if (sShortcutListenerCache == null) {
                sShortcutListenerCache = shortcuts
            }
        }
        return sShortcutListenerCache
    }

    @JvmStatic
    fun getWaterfallInsets(cutout: DisplayCutout): Insets? {
        return cutout.waterfallInsets
    }

    @JvmStatic
    fun reportShortcutUsed(context: Context, shortcutId: String) {
        // The platform is told first, so a cached listener entry throws only after the usage was
        // recorded.
        context.getSystemService(ShortcutManager::class.java)!!.reportShortcutUsed(
            shortcutId
        )
        val iterator = getShortcutListeners(context)!!.iterator()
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

    /**
     * The name is "IMG_" + yyyyMMdd_HHmmssSSS + extension; a null extension means ".jpg", and a
     * given extension must include its dot. A missing directory that mkdirs could not create
     * surfaces as IOException and yields null; an existing file with that name is returned as-is.
     */
    @JvmStatic
    fun createImageFile(fileDir: File, extension: String?): File? {
        var extension: String? = extension
        var f: File? = null

        if (extension == null) {
            extension = ".jpg"
        }
        try {
            val date = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
            val newFileName = "IMG_" + date
            val fileName = newFileName + extension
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
        if (Build.VERSION.SDK_INT >= 30) {
            val params = MediaMetadataRetriever.BitmapParams()
            params.preferredConfig = config
            return mmr.getFrameAtTime(timeUs, option, params)
        } else {
            return mmr.getFrameAtTime(timeUs, option)
        }
    }

    /**
     * Takes everything after the first dot of the path: "/img/photo.png" gives ".png",
     * "/img/a.b.png" gives ".b.png". No path, no dot or nothing after it gives ".jpg". The result
     * always starts with a dot.
     */
    @JvmStatic
    fun getImageExtension(uriImage: Uri): String {
        var extension: String? = null

        try {
            val path = uriImage.path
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
        // Offset 0 means subText is taken as starting at the beginning of the editor's text.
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
            systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        } else {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        decorView.systemUiVisibility = systemUiVisibility
        window.setDecorFitsSystemWindows(fullscreen)
    }

}

/*
 * Members of this helper that copy AndroidX code and that no app code calls (the app calls
 * createImageFile and getImageExtension): core's ShortcutManagerCompat (pushing, listing, saving and
 * reporting dynamic shortcuts, with its info-saver field), graphics' frame-rate and outline-path
 * compat calls, and a priority mapping of the camera library. The served libraries hold them; they
 * stay out of the build here, with the imports only they used.
 *
 * import android.content.pm.ShortcutInfo
 * import android.graphics.BitmapFactory
 * import android.graphics.Outline
 * import android.view.Surface
 * import androidx.core.graphics.drawable.IconCompat
 * import app.tasks.TaskLogger
 * import graphics.PathCompat
 * import graphics.PathWrapper
 * import listeners.ListenerErrors
 * import priority.FixedPriority
 * import priority.Priority
 * import priority.PriorityValue
 * import app.shortcut.b_2
 * import app.shortcut.c_2
 * import java.io.InputStream
 * import java.util.Arrays
 *
 *     / **
 *      * Volatile without locking: concurrent first calls may each build a saver, and the last write
 *      * wins.
 *      * /
 *     @JvmField
 *     @Volatile
 *     var sShortcutInfoSaver: c_2? = null
 *
 *     @JvmStatic
 *     fun pushShortcut(context: Context, shortcut: b_2) {
 *         val sdkInt = Build.VERSION.SDK_INT
 *         // A maximum of 0 makes the whole push a no-op.
 *         val max = (context.getSystemService(ShortcutManager::class.java)!!).maxShortcutCountPerActivity
 *         if (max != 0) {
 *             // On Q and below, a stream-backed icon is replaced by a decoded bitmap icon; if the
 *             // stream or the decode yields null, the icon stays unchanged.
 *             if (sdkInt <= Build.VERSION_CODES.Q) {
 *                 val icon: IconCompat? = shortcut.h
 *                 if (icon != null) {
 *                     val i: Int = icon.a
 *                     // Icons of these two types are decoded from their stream into bitmap icons
 *                     if (i == 6 || i == 4) {
 *                         val stream: InputStream? = icon.e(context)
 *                         if (stream != null) {
 *                             val bitmap: Bitmap? = BitmapFactory.decodeStream(stream)
 *                             if (bitmap != null) {
 *                                 shortcut.h = if (i == 6) {
 *                                     IconCompat(5).let { obj ->
 *                                         obj.b = bitmap
 *                                         obj
 *                                     }
 *                                 } else {
 *                                     IconCompat.a(bitmap)
 *                                 }
 *                             }
 *                         }
 *                     }
 *                 }
 *             }
 *             // From R the platform evicts on its own when the set is full; below R eviction is done
 *             // here.
 *             if (sdkInt >= Build.VERSION_CODES.R) {
 *                 context.getSystemService(ShortcutManager::class.java)!!
 *                     .pushDynamicShortcut(shortcut.b())
 *             } else {
 *                 val shortcutManager = context.getSystemService(ShortcutManager::class.java)
 *                 // While rate limited the push is dropped silently, with no usage report.
 *                 if (shortcutManager!!.isRateLimitingActive()) {
 *                     return
 *                 }
 *                 val list = shortcutManager.dynamicShortcuts
 *                 // When full, the shortcut with the highest rank is removed first; on equal ranks
 *                 // the first one listed goes. Example: max 4, ranks 0, 1, 3, 2 removes the rank-3
 *                 // entry.
 *                 if (list.size >= max) {
 *                     var id: String? = null
 *                     var rank: Int = -1
 *                     for (shortcutInfo: ShortcutInfo in list) {
 *                         val rank2: Int = shortcutInfo.rank
 *                         if (rank2 > rank) {
 *                             id = shortcutInfo.getId()
 *                             rank = rank2
 *                         }
 *                     }
 *                     shortcutManager.removeDynamicShortcuts(
 *                         Arrays.asList(
 *                             *arrayOf<String?>(
 *                                 `id`
 *                             )
 *                         )
 *                     )
 *                 }
 *                 shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut.b()))
 *             }
 *             // getShortcutInfoSaver falls back to a fresh c_2, so the !! below does not throw.
 *             val saver = getShortcutInfoSaver(context)
 *             try {
 *                 saver!!
 *                 val shortcuts = ArrayList<b_2>()
 *                 if (shortcuts.size >= max) {
 *                     var id: String? = null
 *                     var rank: Int = -1
 *                     for (shortcutInfoCompat: b_2 in shortcuts) {
 *                         val rank2: Int = shortcutInfoCompat.m
 *                         if (rank2 > rank) {
 *                             id = shortcutInfoCompat.b
 *                             rank = rank2
 *                         }
 *                     }
 *                     Arrays.asList(
 *                         *arrayOf<String?>(
 *                             `id`
 *                         )
 *                     )
 *                 }
 *                 Arrays.asList(shortcut)
 *             } catch (e: Exception) {
 *                 // If the block throws, usage is still reported when no listener entry is cached;
 *                 // an Error is rethrown after reporting.
 *                 val iterator = getShortcutListeners(context)!!.iterator()
 *                 if (!iterator.hasNext()) {
 *                     reportShortcutUsed(context, shortcut.b)
 *                     return
 *                 }
 *                 if (iterator.next() == null) {
 *                     Collections.singletonList(shortcut)
 *                     throw NullPointerException()
 *                 }
 *                 throw ClassCastException()
 *             } catch (e: Throwable) {
 *                 val iterator = getShortcutListeners(context)!!.iterator()
 *                 if (!iterator.hasNext()) {
 *                     reportShortcutUsed(context, shortcut.b)
 *                     throw e
 *                 }
 *                 if (iterator.next() == null) {
 *                     Collections.singletonList(shortcut)
 *                     throw NullPointerException()
 *                 }
 *                 throw ClassCastException()
 *             }
 *
 *             // Usage is reported only when the listener cache is empty; any cached entry throws
 *             // instead.
 *             val iterator = getShortcutListeners(context)!!.iterator()
 *             if (iterator.hasNext()) {
 *                 if (iterator.next() == null) {
 *                     Collections.singletonList(shortcut)
 *                     throw NullPointerException()
 *                 }
 *                 throw ClassCastException()
 *             }
 *             reportShortcutUsed(context, shortcut.b)
 *             return
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun setDynamicShortcuts(context: Context, shortcuts: List<b_2?>) {
 *         var shortcuts: List<b_2?> = shortcuts
 *         if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
 *             val source = ArrayList<b_2?>(shortcuts)
 *             for (i in shortcuts.indices.reversed()) {
 *                 val shortcutInfo = shortcuts.get(i)!!
 *             }
 *             shortcuts = source
 *         }
 *
 *
 *         val shortcutInfos: MutableList<android.content.pm.ShortcutInfo?> =
 *             ArrayList<ShortcutInfo?>(shortcuts.size)
 *         for (shortcut in shortcuts) {
 *             shortcutInfos.add(shortcut!!.b())
 *         }
 *         val shortcutManager = context.getSystemService(ShortcutManager::class.java)
 *         // false means the platform refused the set, for example while rate limited; listeners are
 *         // then not checked.
 *         if (!shortcutManager!!.setDynamicShortcuts(shortcutInfos)) {
 *             return
 *         }
 *         getShortcutInfoSaver(context)!!
 *         getShortcutInfoSaver(context)!!
 *         // Any cached listener entry makes this throw after the platform set has already been
 *         // applied.
 *         val iterator = getShortcutListeners(context)!!.iterator()
 *         if (iterator.hasNext()) {
 *             throw ListenerErrors.forIterator(iterator)
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun getShortcutInfoSaver(context: Context): c_2? {
 *         // Looked up by reflection so the sharetarget library stays optional; if it is absent,
 *         // getInstance fails or it returns null, a plain c_2 is used, so this never returns null.
 *         if (sShortcutInfoSaver == null) {
 *             try {
 *                 sShortcutInfoSaver =
 *                     Class.forName(
 *                         "androidx.sharetarget.ShortcutInfoCompatSaverImpl", false,
 *                         ShortcutManagerHelper::class.java.classLoader
 *                     )
 *                         .getMethod(
 *                             "getInstance",
 *                             Context::class.java
 *                         ).invoke(null, context) as c_2?
 *             } catch (ex: Exception) {
 *             }
 *             if (sShortcutInfoSaver == null) {
 *                 sShortcutInfoSaver = c_2()
 *             }
 *         }
 *         return sShortcutInfoSaver
 *     }
 *
 *
 *     @JvmStatic
 *     fun getShortcutsCompat(context: Context): ArrayList<b_2> {
 *         // From R this returns cached shortcuts; below R an empty list is converted.
 *         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
 *             return b_2.a(
 *                 context,
 *                 context.getSystemService(ShortcutManager::class.java)!!.getShortcuts(
 *                     ShortcutManager.FLAG_MATCH_CACHED
 *                 )
 *             )
 *         } else {
 *             val shortcutManager = context.getSystemService(ShortcutManager::class.java)
 *             return b_2.a(context, ArrayList<ShortcutInfo>())
 *         }
 *     }
 *
 *
 *
 *     @JvmStatic
 *     fun setFrameRateCompat(surface: Surface, frameRate: Float) {
 *         // A rate of 0 clears the preference, so it is sent with default compatibility rather than
 *         // fixed-source.
 *         val compatibility =
 *             if (frameRate == 0f) Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
 *             else Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE
 *         try {
 *             // IllegalStateException is logged and swallowed, so callers never see it.
 *             surface.setFrameRate(frameRate, compatibility)
 *         } catch (e: IllegalStateException) {
 *             TaskLogger.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e)
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun setOutlinePath(outline: Outline, path: PathCompat) {
 *         // Only PathWrapper exposes an android.graphics.Path; any other PathCompat throws.
 *         if (path is PathWrapper) {
 *             outline.setPath(path.path)
 *         } else {
 *             throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
 *         }
 *     }
 *
 *
 *     @JvmStatic
 *     fun getPriorityValue(priorityValue: PriorityValue, priority: Priority) =
 *         when (priorityValue) {
 *             is FixedPriority -> priorityValue.value
 *             else ->when(priority) {
 *                 Priority.LOW -> Int.MAX_VALUE
 *                 Priority.HIGH -> Int.MIN_VALUE
 *         }
 *     }
 *
 */
