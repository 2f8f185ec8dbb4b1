/*
 * One class that plays many unrelated roles, chosen by the integer `type` and the object held in
 * `target`, both set by whichever constructor builds it. Each method casts `target` to the type
 * its role needs, so it works only on an instance built for that role; otherwise the cast fails.
 * The `Bundle` role reads notification keys through `getString`, and the typed getters (integer,
 * long, JSON array, light settings, vibrate timings, localized text) build on it. Other roles copy
 * streams to files, track pointer state between input events, fill in image capture configuration,
 * decode key data, and record consent sources in an `EnumMap`.
 */
package app.wrapper2

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Magnifier
import androidx.appcompat.widget.l3_2
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.recyclerview.widget.i2_2
import anim.AnimationVector
import anim.Animations
import anim.FloatAnimationSpec
import anim.SpringSpec
import animation.LoadResult
import animation.ZipHelper
import asn.AsnInputStream
import callback.StateCallback
import camera.CaptureType
import camera.Config
import camera.ConfigBuilder
import camera.ImageCaptureConfig
import camera.MutableConfig
import camera.OptionsBundle
import camera.UseCaseConfig
import capture.ImageCaptureUseCase
import codec.CodecSupport
import codec.DecodingException
import collection.LongMap
import com.google.android.gms.common.api.internal.l0_2
import config.TargetConfig
import core.ApiOptions
import core.ArrayWrapper
import crypto.KeyParams
import di.InstanceHolder
import dispatch.InternalPointerEvent
import encode.DataEncoder
import encode.EncodeOptions
import event.PointerInputEvent
import factory.InstanceFactory
import format.LogStrings
import graphics.BitmapUtils
import html.HtmlElement
import html.HtmlNode
import html.HtmlTextNode
import image.ImageListener
import image.ImageRequest
import image.ImageResult
import input.PointerChange
import input.PointerData
import input.PointerEventData
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import keys.KeyFactory
import layout.PositionCalculator
import loader.ConverterSet
import loader.DataLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loaders.CacheLoader
import logging.AnimLogger
import measurement.Component
import measurement.ConsentSource
import measurement.ConsentType
import measurement.ServiceHost
import org.json.JSONArray
import org.json.JSONException
import pkcs.ContentInfo
import pkcs.KeyData
import pool.ArrayPool
import provider.InstanceProvider
import quirks.DeviceQuirks
import runtime.Errors
import sdk.SdkContext
import service.AvailabilityChecker
import settings.CacheSettings
import state.State
import state.States
import text.GlyphLoader
import traversal.NodeVisitor
import types.TypeRef
import ui.ImmutableState
import ui.LoadCallback
import update.ListenerRegistry
import update.UpdateContext
import view.ViewController

/**
 * Implements many callback and factory interfaces, but each override is meaningful only for the
 * role its cast expects; for example `build` branches on `type` 24, and `toString` branches on
 * `type` 20.
 */
open class NotificationParams : InstanceProvider, NodeVisitor, Animations, ImageListener, ConfigBuilder,
    InstanceFactory, StateCallback, LoaderFactory, DataEncoder, l3_2 {

    /** Selects which of the roles of this class the instance plays. */
    @JvmField
    var type: Int = 0

    /**
     * The role object, whose runtime class depends on the constructor: for example a `Bundle` for
     * type 7, a `FileCache` for type 0, a `LongMap` for the default `type` constructor, or a
     * `MutableConfig` for type 15.
     */
    @JvmField
    var target: Any? = null

    /**
     * Sets only the type and leaves `target` null, so any method that casts `target` fails on such
     * an instance.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    companion object {
        /** Returns the key without its "gcm.n." prefix. */
        @JvmStatic
        fun stripPrefix(key: String): String {
            // The 6 is the length of "gcm.n.", so "gcm.n.title" gives "title", while
            // "gcm.notification.title" or "title" come back unchanged.
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // True when either the short "gcm.n.e" key or its long "gcm.notification.e" form holds
            // exactly "1"; a missing key gives null and therefore false.
            return "1" == bundle.getString("gcm.n.e")
                || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }
    }

    fun isDebugLoggable(): Boolean {
        // Needs a `ServiceHost` target, as set by the type 21 constructor; the initialization
        // check runs before the tag is read.
        val logger = (target as ServiceHost).logger
        ServiceHost.checkInitialized(logger)
        // Level 3 is `Log.DEBUG`, so this asks whether debug logging is enabled for the logger's
        // tag.
        return Log.isLoggable(logger.tag(), 3)
    }

    fun put(key: ConsentType, value: Int) {
        // Maps a numeric code to a source: for example -30 gives TCF and 30 gives INITIALIZATION.
        // Both -20 and 0 give API, and any other value, such as 10, gives UNSET.
        val source: ConsentSource = when (value) {
            -30 -> ConsentSource.TCF
            -20 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            0 -> ConsentSource.API
            30 -> ConsentSource.INITIALIZATION
            else -> ConsentSource.UNSET
        }
        (target as EnumMap<ConsentType, ConsentSource>)[key] = source
    }

    /**
     * Stores the source directly, with no numeric mapping; a later `put` or `setSource` for the
     * same key replaces it.
     */
    fun setSource(key: ConsentType, source: ConsentSource) {
        (target as EnumMap<ConsentType, ConsentSource>)[key] = source
    }

    override fun onStateChanged(state: Int) {}

    override fun mutableConfig(): Config {
        // Returns the held config itself, so changes made through the result also change this
        // instance's target.
        return target as MutableConfig
    }

    @Throws(IOException::class)
    fun fromInputStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?
    ): LoadResult {
        // Needs a `FileCache` target (type 0 or 27). The format is chosen from the content type
        // first, then from the URL path with any query removed.
        val cache = target as FileCache
        var mimeType = contentType
        if (mimeType == null) {
            // With no content type, the format rests on the URL suffix alone; a plain URL then
            // parses as JSON.
            mimeType = "application/json"
        }
        val extension: ContentFormat
        val result: LoadResult
        // Zip is chosen by any zip content type or a ".lottie" path; for example "a.lottie?v=2"
        // splits to "a.lottie" and goes here, even with a JSON content type.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip")
            && !mimeType.contains("application/x-zip-compressed") && !url.split("?")[0].endsWith(".lottie")
        ) {
            // Gzip is chosen by a gzip content type or a ".tgs" path; anything else is parsed as
            // plain JSON.
            if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip")
                && !url.split("?")[0].endsWith(".tgs")
            ) {
                AnimLogger.trace()
                extension = ContentFormat.JSON
                // With a cache key, the stream is first saved to a temp cache file and parsed from
                // that file with the URL passed along. Without one, the stream is parsed directly
                // and null is passed instead of the URL.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = ZipHelper.fromJsonStream(FileInputStream(file.absolutePath), url)
                } else {
                    result = ZipHelper.fromJsonStream(stream, null)
                }
            } else {
                AnimLogger.trace()
                extension = ContentFormat.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(url, stream, extension)
                    result = ZipHelper.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
                } else {
                    result = ZipHelper.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            AnimLogger.trace()
            extension = ContentFormat.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                result = ZipHelper.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = ZipHelper.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // The temp file is promoted only when parsing produced a value; a failed parse leaves the
        // temp file where it is.
        if (cacheKey != null && result.value != null) {
            val fileName = FileCache.filenameForUrl(url, extension, true)
            val file = File(cache.parentDir(), fileName)
            // Removes every ".temp" in the absolute path, not just a suffix, to get the final
            // name.
            val path = file.absolutePath.replace(".temp", "")
            val renamed = File(path)
            val success = file.renameTo(renamed)
            renamed.toString()
            AnimLogger.trace()
            // A failed rename is only logged; the parsed result is still returned.
            if (!success) {
                AnimLogger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + renamed.absolutePath + "."
                )
            }
        }
        return result
    }

    override fun create(): Any {
        val holder = target as l0_2
        // Builds a new checker on each call from the holder's `c` and `d` values.
        return AvailabilityChecker(holder.c as com.google.android.gms.common.i_2, holder.d as ApiOptions)
    }

    /**
     * Forwards the request, bitmap and extras to the target, adding bitmap info computed from the
     * same bitmap.
     */
    override fun onImageLoaded(request: ImageRequest?, bitmap: Bitmap?, extras: MutableMap<Any?, Any?>?) {
        (target as i2_2).g(request, bitmap, extras, BitmapUtils.bitmapInfo(bitmap))
    }

    override fun onLoadStarted(request: ImageRequest?): ImageResult? {
        // Returns no result at load start, so the caller gets null here.
        return null
    }

    fun getBoolean(key: String): Boolean {
        // True for "1" or for "true" in any letter case. A missing key gives null, which
        // `parseBoolean` treats as false.
        val value = getString(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    override fun get(index: Int): FloatAnimationSpec {
        // Returns the spring spec built for one dimension by the `AnimationVector` constructor; an
        // index outside the vector's size throws.
        return (target as Array<SpringSpec>)[index]
    }

    override fun head(node: HtmlNode?, depth: Int) {
        // Needs a `StringBuilder` target; `head` and `tail` together append the visible text of
        // the tree in visiting order.
        val builder = target as StringBuilder
        if (node is HtmlTextNode) {
            // Text nodes are appended normalised and end the visit of that node.
            HtmlElement.appendNormalisedText(builder, node)
            return
        }
        if (node is HtmlElement) {
            // Before an element whose tag has flag bit 4 set, or before a "br", adds one space.
            // This happens only if some text is already there and it does not already end in
            // whitespace.
            if (builder.length > 0 && ((node.tag.flags and 4) != 0 || node.nameIs("br"))
                && !HtmlTextNode.lastCharIsWhitespace(builder)
            ) {
                builder.append(' ')
            }
        }
    }

    override fun tail(node: HtmlNode?, depth: Int) {
        val builder = target as StringBuilder
        if (node is HtmlElement) {
            val next = node.nextSibling()
            // Only elements whose tag has flag bit 4 set can add a space after themselves.
            if ((node.tag.flags and 4) == 0) {
                return
            }
            // Adds a space when the next sibling is text, or an element without bit 4. It adds
            // none when the next sibling is an element with bit 4, whose own `head` handles the
            // spacing, or when there is no element or text sibling.
            if (next !is HtmlTextNode) {
                if (next !is HtmlElement) {
                    return
                }
                if ((next.tag.flags and 4) != 0) {
                    return
                }
            }
            if (!HtmlTextNode.lastCharIsWhitespace(builder)) {
                builder.append(' ')
            }
        }
    }

    fun loadedState(): State {
        val loader = GlyphLoader.get()
        // When the loader already reports state 1, a fixed true state is returned and no callback
        // is registered.
        if (loader.loadState() == 1) {
            return ImmutableState(true)
        }
        // Otherwise returns a mutable state starting at false, and registers a callback that holds
        // both this state and this instance.
        val state = States.mutableStateOf(false)
        loader.registerCallback(LoadCallback(state, this))
        return state
    }

    fun getInteger(key: String): Int? {
        val value = getString(key)
        // A missing or empty value gives null without logging. Only a non-empty value that fails
        // to parse, such as "12a", is logged with the short key.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int")
                return null
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key)
        // Missing or empty gives null quietly; malformed JSON is logged and also gives null, so
        // callers cannot tell the two apart.
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default"
                )
                return null
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        // Reads a three-entry array: a colour string, then two integers.
        val array = getJSONArray("gcm.n.light_settings") ?: return null
        val settings = IntArray(3)
        try {
            // Exactly three entries are required; for example ["#00FF00", 100, 200] passes, while
            // a two-entry array is logged and skipped.
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // `Color.parseColor` throws `IllegalArgumentException` for an unknown colour string,
            // which the second catch logs.
            val color = Color.parseColor(array.optString(0))
            if (color == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = color
            // `optInt` gives 0 for an entry that is not a number, so those two slots never cause a
            // rejection.
            settings[1] = array.optInt(1)
            settings[2] = array.optInt(2)
            return settings
        } catch (e: JSONException) {
            Log.w("NotificationParams", "LightSettings is invalid: " + array + ". Skipping setting LightSettings")
        } catch (e: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + array + ". " + e.message + ". Skipping setting LightSettings"
            )
        }
        return null
    }

    override fun useCaseConfig(): UseCaseConfig {
        // Wraps the held config in an image capture config; this needs the `MutableConfig` target
        // of type 15.
        return ImageCaptureConfig(OptionsBundle.from(target as MutableConfig))
    }

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        // Reads the "_loc_args" companion key, for example "gcm.n.body_loc_args" for "gcm.n.body".
        val array = getJSONArray(key + "_loc_args") ?: return null
        val length = array.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            // `optString` turns each entry into text, so [3, "x"] becomes the strings "3" and "x".
            args[i] = array.optString(i)
        }
        return args
    }

    fun getLocalizationResourceKey(key: String): String? {
        // The "_loc_key" companion names a string resource; for example "gcm.n.body" reads
        // "gcm.n.body_loc_key".
        return getString(key + "_loc_key")
    }

    fun getEventTime(): Long? {
        val value = getString("gcm.n.event_time")
        // Same pattern as `getInteger`, but parses a long from the fixed event time key.
        if (!TextUtils.isEmpty(value)) {
            try {
                return java.lang.Long.parseLong(value)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + value + ") into a long"
                )
                return null
            }
        }
        return null
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        val value = getString(key)
        // A literal value wins; the localization keys are consulted only when it is missing or
        // empty.
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val resourceKey = getLocalizationResourceKey(key)
        if (TextUtils.isEmpty(resourceKey)) {
            return null
        }
        val identifier = resources.getIdentifier(resourceKey, "string", packageName)
        // `getIdentifier` returns 0 when no string resource has that name in the given package.
        if (identifier == 0) {
            Log.w(
                "NotificationParams",
                stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used."
            )
            return null
        }
        // With no argument array (including malformed args JSON), the resource string is returned
        // unformatted.
        val args = getLocalizationArgs(key) ?: return resources.getString(identifier)
        try {
            // Any format error other than a missing argument is not caught here and reaches the
            // caller.
            return resources.getString(identifier, *args)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                "NotificationParams",
                "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.",
                e
            )
            return null
        }
    }

    /** Packs the magnifier's width into the high and its height into the low 32 bits. */
    fun magnifierSize(): Long {
        val magnifier = target as Magnifier
        // The mask keeps the height's sign bits out of the upper half. For example, width 300 and
        // height 100 give (300 shl 32) or 100.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /** Looks the key up, falling back to the "gcm.notification." form of a "gcm.n." key. */
    fun getString(key: String): String? {
        val bundle: BaseBundle = target as Bundle
        // Needs the `Bundle` target of type 7.
        var lookupKey = key
        // The short key is tried first. Only when it is absent does "gcm.n.title" fall back to
        // "gcm.notification.title", and only if that long form exists.
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val alternateKey: String
            if (!lookupKey.startsWith("gcm.n.")) {
                alternateKey = lookupKey
            } else {
                alternateKey = lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                lookupKey = alternateKey
            }
        }
        // When neither form exists, the original key is looked up and the bundle returns null.
        return bundle.getString(lookupKey)
    }

    override fun encode(data: Any?, file: File, options: EncodeOptions?): Boolean {
        val stream = data as InputStream
        // The 64 KiB copy buffer is borrowed from the pool and is returned to it on every exit
        // path below.
        val pool = target as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            try {
                output = FileOutputStream(file)
                while (true) {
                    // Copies chunk by chunk until `read` reports end of stream with -1. The input
                    // stream is left open for the caller.
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.close()
                // Success is set only after the whole stream is written and the file is closed.
                success = true
            } catch (e: IOException) {
                // An `IOException` is logged at debug level only and makes the method return false
                // instead of throwing.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
            }
        } catch (e: Throwable) {
            // Any other throwable closes the file and returns the buffer before it is rethrown.
            if (output != null) {
                try {
                    output.close()
                } catch (e1: IOException) {
                }
            }
            pool.put(buffer)
            throw e
        }
        // Closing again after a successful close has no effect. Close errors here are ignored and
        // do not change the result.
        if (output != null) {
            try {
                output.close()
            } catch (e: IOException) {
            }
        }
        pool.put(buffer)
        return success
    }

    override fun toString(): String {
        when (type) {
            20 -> {
                // Builds "1" followed by one code per consent type, in enum declaration order.
                val builder = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var source = (target as EnumMap<*, *>)[consentType] as ConsentSource?
                    if (source == null) {
                        // A type with no recorded source contributes the UNSET code, so the string
                        // always has one code per enum constant.
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    fun getVibrateTimings(): LongArray? {
        val array = getJSONArray("gcm.n.vibrate_timings") ?: return null
        try {
            // At least two entries are required; [0, 200, 100] passes, while [] or [200] is logged
            // and skipped.
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                // `optLong` gives 0 for an entry that is not a number.
                timings[i] = array.optLong(i)
            }
            return timings
        } catch (e: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
            )
            return null
        } catch (e: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + array + ". Skipping setting vibrateTimings."
            )
            return null
        }
    }

    /** Copies only the analytics keys and "from". */
    fun getAnalyticsData(): Bundle {
        val data = target as Bundle
        // Filters a copy while iterating the original's keys, so removing entries never disturbs
        // the iteration.
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            // Keeps every key starting with "google.c.a." plus "from"; for example "google.c.a.e"
            // stays and "gcm.n.title" is dropped.
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun produce(event: PointerInputEvent, positionCalculator: PositionCalculator): InternalPointerEvent {
        // Needs the `LongMap` target from the default `type` constructor. It maps pointer ids to
        // the last down state seen.
        val previous = target as LongMap
        val changes = LongMap((event.pointers as List<*>).size)
        val pointers = event.pointers as List<*>
        val size = pointers.size
        for (i in 0 until size) {
            val pointer = pointers[i] as PointerEventData
            val id = pointer.id
            val data = previous.get(id) as PointerData?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer not seen before reports its current uptime and position as the previous
            // ones, with previous down false.
            if (data == null) {
                previousUptime = pointer.uptime
                previousPosition = pointer.position
                previousDown = false
            } else {
                previousUptime = data.uptime
                previousDown = data.down
                // The stored position is kept in screen coordinates and mapped to local
                // coordinates with the calculator given for this event.
                previousPosition = positionCalculator.screenToLocal(data.positionOnScreen)
            }
            val changeId = pointer.id
            changes.put(
                changeId,
                PointerChange(
                    changeId, pointer.uptime, pointer.position, pointer.down, pointer.pressure,
                    previousUptime, previousPosition, previousDown, pointer.type, pointer.historical,
                    pointer.scrollDelta, pointer.originalEventPosition
                )
            )
            val down = pointer.down
            // Only pointers still down are remembered. A lifted pointer is removed, so if it comes
            // back it is treated as new.
            if (down) {
                previous.put(id, PointerData(pointer.uptime, pointer.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        // The result keeps the changes keyed by pointer id, together with the original event.
        return InternalPointerEvent(changes, event)
    }

    /** Shows the magnifier at the packed x/y float bits of [sourceCenter]. */
    fun show(sourceCenter: Long, magnifierCenter: Long) {
        (target as Magnifier).show(
            java.lang.Float.intBitsToFloat((sourceCenter shr 32).toInt()),
            java.lang.Float.intBitsToFloat((sourceCenter and 0xffffffffL).toInt())
        )
    }

    /**
     * Type 24 wraps its `ConverterSet` in a `DataLoader`; every other type is assumed to hold a
     * `FileCache`.
     */
    override fun build(registry: LoaderRegistry?): Loader {
        when (type) {
            24 -> return DataLoader(target as ConverterSet, 1)
            else -> return CacheLoader(target as FileCache)
        }
    }

    override fun provide(): Any {
        // Needs an `InstanceHolder` target whose instance is an `UpdateContext`; returns a new,
        // empty listener registry.
        val context = ((target as InstanceHolder).instance as UpdateContext).context
        LogStrings.processTag("UID: [", android.os.Process.myUid(), android.os.Process.myPid(), "]  PID: [", "] ") +
            "AppUpdateListenerRegistry"
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val registry = ListenerRegistry()
        HashSet<Any>()
        context.applicationContext
        return registry
    }

    /**
     * General constructor that stores any role object with the given type code.
     */
    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    @Throws(DecodingException::class)
    constructor(encoded: ByteArray) {
        // Type 2 holds a key decoded from encoded ASN content.
        type = 2
        val mode = CodecSupport.mode
        val reader = AsnInputStream(0, false, encoded)
        // Read, cast and argument failures all become a `DecodingException`, and an empty content
        // object does too.
        val contentInfo: ContentInfo = try {
            ContentInfo.getInstance(reader.readObject())
                ?: throw DecodingException("No content found.")
        } catch (e: IOException) {
            throw DecodingException("IOException reading content.", e)
        } catch (e: ClassCastException) {
            throw DecodingException("Malformed content.", e)
        } catch (e: IllegalArgumentException) {
            throw DecodingException("Malformed content.", e)
        }
        try {
            val keyData = KeyData.getInstance(contentInfo.content)
            val version = keyData.version
            val keyType = keyData.keyType
            val parameters = keyData.parameters
            val algorithmId = parameters.algorithmId
            val wrapper = ArrayWrapper(parameters.encoded.bytes)
            // The key is built from the key type, the algorithm id, and the parameter value plus
            // its wrapped encoded bytes.
            target = KeyFactory.createKey(keyType, algorithmId, KeyParams(parameters.value, wrapper))
        } catch (e: ClassCastException) {
            throw DecodingException("Malformed content.", e)
        } catch (e: IllegalArgumentException) {
            throw DecodingException("Malformed content.", e)
        }
    }

    constructor(component: Component?, host: ServiceHost) {
        // Type 21 holds the `ServiceHost` that `isDebugLoggable` needs.
        type = 21
        target = host
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        type = 20
        // Copies the given map, so later changes to the caller's map do not affect this instance.
        val copy = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        target = copy
        copy.putAll(map)
    }

    constructor(appContext: Application) {
        // Type 10 holds the application.
        type = 10
        target = appContext
    }

    constructor(cache: FileCache, settings: CacheSettings?) {
        // Type 0 holds the cache that `fromInputStream` and `build` use.
        type = 0
        target = cache
    }

    constructor(type: TypeRef) {
        // Type 9 holds an empty list with room for one element.
        this.type = 9
        target = ArrayList<Any?>(1)
    }

    constructor(view: View) {
        type = 22
        // On API level 30 and above the target is a `ViewController` for the view; below that it
        // is a `FileCache` built from the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ViewController(view, 21)
            controller.view = view
            target = controller
        } else {
            target = FileCache(view, 21)
        }
    }

    constructor(bundle: Bundle?) {
        type = 7
        if (bundle == null) {
            // A null bundle is rejected with the message "data".
            throw NullPointerException("data")
        }
        // Copies the mappings, so later puts into the caller's bundle are not seen by the getters.
        target = Bundle(bundle)
    }

    constructor(type: Int) {
        this.type = type
        // Picks the target by type code. Any code not listed here falls to `else` and gets the
        // `LongMap` that `produce` uses.
        when (type) {
            8 -> target = DeviceQuirks.all.get(ExtraSupportedSurfaceCombinationsQuirk::class.java)
                as ExtraSupportedSurfaceCombinationsQuirk?
            15 -> initImageCapture(MutableConfig.create())
            // Raises the error when the store's `b` is false and `c` is already true. Otherwise,
            // when `b` is false, it calls `b()` and sets `c`.
            19 -> {
                val store = androidx.lifecycle.k_2(1)
                target = store
                if (!store.b) {
                    if (store.c) {
                        Errors.illegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.b()
                    store.c = true
                }
            }
            20 -> target = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            // Type 23 holds no target, so any method that casts `target` fails.
            23 -> target = null
            24 -> target = ConverterSet(7)
            27 -> target = FileCache(26)
            28 -> {
                // Mode 0 is `Context.MODE_PRIVATE`. The preferences come from the SDK's
                // application context, not from a passed-in context.
                val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                target = sharedPreferences
            }
            else -> target = LongMap(null)
        }
    }

    constructor(vector: AnimationVector, dampingRatio: Float, stiffness: Float) {
        type = 12
        val size = vector.size()
        // One spring spec per vector dimension, all sharing the damping ratio and stiffness; `get`
        // returns them by index.
        val specs = arrayOfNulls<SpringSpec>(size)
        for (i in 0 until size) {
            specs[i] = SpringSpec(dampingRatio, stiffness, vector.get(i))
        }
        target = specs
    }

    constructor(config: MutableConfig) {
        // Same setup as type 15, but on the caller's config instead of a new one.
        initImageCapture(config)
    }

    /** Sets up an image capture configuration, rejecting a different target class. */
    private fun initImageCapture(config: MutableConfig) {
        type = 15
        target = config
        val targetClassOption = TargetConfig.OPTION_TARGET_CLASS
        var targetName: Any? = null
        var targetClass: Any? = null
        try {
            // A missing option throws `IllegalArgumentException`, which is treated as "not set".
            targetClass = config.retrieveOption(targetClassOption)
        } catch (e: IllegalArgumentException) {
        }
        // An absent target class, or `ImageCaptureUseCase` itself, is accepted. Any other class is
        // rejected, with `toString` giving the instance in the message.
        val cls = targetClass as Class<*>?
        if (cls != null && cls != ImageCaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls)
        }
        (target as MutableConfig).insertOption(UseCaseConfig.CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE)
        val mutable = target as MutableConfig
        // The capture type and target class are always written, replacing any earlier values.
        mutable.insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageCaptureUseCase::class.java)
        val targetNameOption = TargetConfig.OPTION_TARGET_NAME
        try {
            targetName = mutable.retrieveOption(targetNameOption)
        } catch (e: IllegalArgumentException) {
        }
        // A target name already in the config is kept; otherwise it becomes the use case's
        // canonical class name, a dash and a random UUID.
        if (targetName == null) {
            val name = ImageCaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (target as MutableConfig).insertOption(TargetConfig.OPTION_TARGET_NAME, name)
        }
    }
}
