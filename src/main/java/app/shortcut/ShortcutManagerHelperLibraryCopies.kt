/*
 * Static helpers for dynamic launcher shortcuts, plus surface frame-rate, outline-path and
 * priority calls that share no state with them. pushShortcut and setDynamicShortcuts first go to
 * the system ShortcutManager, then fetch the saver from getShortcutInfoSaver, which caches it in
 * sShortcutInfoSaver on first use, and then walk the listeners from getShortcutListeners, whose
 * contents decide between reporting the shortcut's use and throwing. getShortcutsCompat converts
 * the system's cached list into b_2 objects.
 */
package app.shortcut

import android.content.pm.ShortcutInfo
import android.graphics.BitmapFactory
import android.graphics.Outline
import android.view.Surface
import androidx.core.graphics.drawable.IconCompat
import app.tasks.TaskLogger
import graphics.PathCompat
import graphics.PathWrapper
import listeners.ListenerErrors
import priority.FixedPriority
import priority.Priority
import priority.PriorityValue
import app.shortcut.b_2
import app.shortcut.c_2
import java.io.InputStream
import java.util.Arrays

// Members of ShortcutManagerHelper moved out unchanged (the object renamed): core's
// ShortcutManagerCompat (pushing, listing, saving and reporting dynamic shortcuts, with its
// info-saver field), graphics' frame-rate and outline-path compat calls, and a priority mapping of
// the camera library. No app code calls them; this file stays out of the build (duplicate of
// library code).
object ShortcutManagerHelperLibraryCopies {

    /**
     * Filled by getShortcutInfoSaver on its first call and returned as is on later calls.
     */
    @JvmField
    @Volatile
    var sShortcutInfoSaver: c_2? = null

    @JvmStatic
    fun pushShortcut(context: Context, shortcut: b_2) {
        val sdkInt = Build.VERSION.SDK_INT
        // The per-activity limit is read once; a limit of 0 makes the whole push a no-op.
        val max = (context.getSystemService(ShortcutManager::class.java)!!).maxShortcutCountPerActivity
        if (max != 0) {
            if (sdkInt <= Build.VERSION_CODES.Q) {
                val icon: IconCompat? = shortcut.h
                if (icon != null) {
                    val i: Int = icon.a
                    // Icons of these two types are decoded from their stream into bitmap icons
                    if (i == 6 || i == 4) {
                        val stream: InputStream? = icon.e(context)
                        if (stream != null) {
                            // use closes the stream whether or not decoding succeeds.
                            val bitmap: Bitmap? = stream.use { BitmapFactory.decodeStream(it) }
                            if (bitmap != null) {
                                // Type 6 is rewrapped as a type-5 icon that holds the bitmap, and
                                // type 4 goes through IconCompat.a. A null stream or an
                                // undecodable bitmap leaves the icon unchanged.
                                shortcut.h = if (i == 6) {
                                    IconCompat(5).let { obj ->
                                        obj.b = bitmap
                                        obj
                                    }
                                } else {
                                    IconCompat.a(bitmap)
                                }
                            }
                        }
                    }
                }
            }
            // From API R the system pushes the shortcut itself; below R the code evicts and adds
            // by hand.
            if (sdkInt >= Build.VERSION_CODES.R) {
                context.getSystemService(ShortcutManager::class.java)!!
                    .pushDynamicShortcut(shortcut.b())
            } else {
                val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                // While rate limiting is active the shortcut is dropped, and nothing is saved,
                // reported or passed to listeners.
                if (shortcutManager!!.isRateLimitingActive()) {
                    return
                }
                val list = shortcutManager.dynamicShortcuts
                // When the list is full, the entry with the highest rank is removed first: ranks
                // 0, 3 and 1 remove the one ranked 3. Only a strictly greater rank replaces the
                // pick, so among equal ranks the first one seen is removed.
                if (list.size >= max) {
                    var id: String? = null
                    var rank: Int = -1
                    for (shortcutInfo: ShortcutInfo in list) {
                        val rank2: Int = shortcutInfo.rank
                        if (rank2 > rank) {
                            id = shortcutInfo.getId()
                            rank = rank2
                        }
                    }
                    shortcutManager.removeDynamicShortcuts(
                        Arrays.asList(
                            *arrayOf<String?>(
                                `id`
                            )
                        )
                    )
                }
                shortcutManager.addDynamicShortcuts(Arrays.asList(shortcut.b()))
            }
            val saver = getShortcutInfoSaver(context)
            try {
                saver!!
                val shortcuts = ArrayList<b_2>()
                if (shortcuts.size >= max) {
                    var id: String? = null
                    var rank: Int = -1
                    for (shortcutInfoCompat: b_2 in shortcuts) {
                        val rank2: Int = shortcutInfoCompat.m
                        if (rank2 > rank) {
                            id = shortcutInfoCompat.b
                            rank = rank2
                        }
                    }
                    Arrays.asList(
                        *arrayOf<String?>(
                            `id`
                        )
                    )
                }
                Arrays.asList(shortcut)
            } catch (e: Exception) {
                // After an Exception the listeners decide the outcome. With none, the use is
                // reported and the method returns normally; a null first listener throws
                // NullPointerException, and any other first listener throws ClassCastException.
                val iterator = getShortcutListeners(context)!!.iterator()
                if (!iterator.hasNext()) {
                    reportShortcutUsed(context, shortcut.b)
                    return
                }
                if (iterator.next() == null) {
                    Collections.singletonList(shortcut)
                    throw NullPointerException()
                }
                throw ClassCastException()
            } catch (e: Throwable) {
                // Any other Throwable goes through the same listener walk, but when there are no
                // listeners it is rethrown after the use is reported.
                val iterator = getShortcutListeners(context)!!.iterator()
                if (!iterator.hasNext()) {
                    reportShortcutUsed(context, shortcut.b)
                    throw e
                }
                if (iterator.next() == null) {
                    Collections.singletonList(shortcut)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            // When the save block succeeds, the listeners are checked the same way, and only an
            // empty listener list leads to reporting the use.
            val iterator = getShortcutListeners(context)!!.iterator()
            if (iterator.hasNext()) {
                if (iterator.next() == null) {
                    Collections.singletonList(shortcut)
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            reportShortcutUsed(context, shortcut.b)
            return
        }
    }


    /**
     * Replaces the whole dynamic set with the given list. Every element must be non-null, since
     * each one is unwrapped with !!. If the system refuses the set, the method returns before the
     * saver or the listeners are touched.
     */
    @JvmStatic
    fun setDynamicShortcuts(context: Context, shortcuts: List<b_2?>) {
        var shortcuts: List<b_2?> = shortcuts
        // Up to API S_V2 each element is unwrapped from the end of the list, and a copy of the
        // list is used from then on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            val source = ArrayList<b_2?>(shortcuts)
            for (i in shortcuts.indices.reversed()) {
                val shortcutInfo = shortcuts.get(i)!!
            }
            shortcuts = source
        }


        val shortcutInfos: MutableList<android.content.pm.ShortcutInfo?> =
            ArrayList<ShortcutInfo?>(shortcuts.size)
        for (shortcut in shortcuts) {
            shortcutInfos.add(shortcut!!.b())
        }
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)
        if (!shortcutManager!!.setDynamicShortcuts(shortcutInfos)) {
            return
        }
        getShortcutInfoSaver(context)!!
        getShortcutInfoSaver(context)!!
        // Any listener present ends the call with the error ListenerErrors builds from the
        // iterator; with no listeners the method returns normally.
        val iterator = getShortcutListeners(context)!!.iterator()
        if (iterator.hasNext()) {
            throw ListenerErrors.forIterator(iterator)
        }
    }


    /**
     * Tries to obtain the share-target saver by reflection through getInstance(context) and
     * ignores any failure, falling back to a plain c_2. The field is filled either way, so later
     * calls return the cached object without trying reflection again.
     */
    @JvmStatic
    fun getShortcutInfoSaver(context: Context): c_2? {
        if (sShortcutInfoSaver == null) {
            try {
                sShortcutInfoSaver =
                    Class.forName(
                        "androidx.sharetarget.ShortcutInfoCompatSaverImpl", false,
                        ShortcutManagerHelper::class.java.classLoader
                    )
                        .getMethod(
                            "getInstance",
                            Context::class.java
                        ).invoke(null, context) as c_2?
            } catch (ex: Exception) {
            }
            if (sShortcutInfoSaver == null) {
                sShortcutInfoSaver = c_2()
            }
        }
        return sShortcutInfoSaver
    }


    @JvmStatic
    fun getShortcutsCompat(context: Context): ArrayList<b_2> {
        // From API R the cached shortcuts, asked for with FLAG_MATCH_CACHED, are converted by
        // b_2.a. Below R an empty list is converted instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return b_2.a(
                context,
                context.getSystemService(ShortcutManager::class.java)!!.getShortcuts(
                    ShortcutManager.FLAG_MATCH_CACHED
                )
            )
        } else {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            return b_2.a(context, ArrayList<ShortcutInfo>())
        }
    }



    @JvmStatic
    fun setFrameRateCompat(surface: Surface, frameRate: Float) {
        // A rate of 0f uses the default compatibility and any other rate uses fixed-source.
        val compatibility =
            if (frameRate == 0f) Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
            else Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE
        try {
            surface.setFrameRate(frameRate, compatibility)
        } catch (e: IllegalStateException) {
            TaskLogger.warn("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e)
        }
    }


    @JvmStatic
    fun setOutlinePath(outline: Outline, path: PathCompat) {
        // Only a PathWrapper can hand over a platform path; any other PathCompat throws
        // UnsupportedOperationException.
        if (path is PathWrapper) {
            outline.setPath(path.path)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }


    /**
     * A FixedPriority returns its own value whatever the priority. Otherwise LOW maps to
     * Int.MAX_VALUE and HIGH to Int.MIN_VALUE.
     */
    @JvmStatic
    fun getPriorityValue(priorityValue: PriorityValue, priority: Priority) =
        when (priorityValue) {
            is FixedPriority -> priorityValue.value
            else ->when(priority) {
                Priority.LOW -> Int.MAX_VALUE
                Priority.HIGH -> Int.MIN_VALUE
        }
    }
}
