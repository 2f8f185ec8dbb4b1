/*
 * Wraps one delegate object behind many callback and factory interfaces, and an integer tag
 * records which kind of delegate a given instance was built with. Each constructor stores a tag
 * and a matching delegate. Each method casts the delegate to the one type it works on: Resources
 * for the track-naming helpers, a map for the value writers, an ObjectVector of pending requests
 * for resume and cancel, a breadcrumb handler for analytics events, and so on. A method called on
 * an instance built for another delegate type fails with a ClassCastException. Only
 * registerBreadcrumbHandler replaces the delegate after construction; a single instance serves
 * only the calls that match its delegate.
 */
package app.bridge

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.BadParcelableException
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.autofill.AutofillManager
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import appcompat.DelegateImpl
import breadcrumbs.BreadcrumbSource
import camera.CameraConfig
import camera.ConfigProvider
import checks.Checks
import com.google.android.gms.internal.measurement.h1_2
import com.google.android.gms.internal.measurement.k1_2
import com.google.android.gms.internal.measurement.x0
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.tenantcloud.tenant.R
import components.HostComponent
import concurrent.Completer
import concurrent.CompleterResolver
import crashreport.BreadcrumbHandler
import crashreport.CrashController
import crashreport.CrashTaskCallable
import crashreport.LogBreadcrumbTask
import deferred.DeferredHolder
import deps.ContextHolder
import eventstore.EventStoreSchema
import failures.ErrorReporter
import fonts.FontCallback
import futures.FutureChain
import futures.ResultCallback
import hooks.Hook
import imaging.ImageHandle
import inject.ValueProvider
import jose.JwsHeader
import lazyinit.InstanceCreator
import loaders.AssetFetcherFactory
import loaders.AssetLoader
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loading.LoadedValue
import loading.Waiter
import measurement.EventInterceptor
import measurement.LogChannel
import measurement.LogEventTask
import measurement.LoggingComponent
import measurement.MeasurementHost
import measurement.MeasurementService
import measurementapi.EventListener
import media.TrackFormat
import media.TrackFormatUtils
import mediautil.MediaUtils
import menu.MenuCallback
import menu.MenuModel
import modules.ContextBoundService
import modules.ContextModule
import org.json.JSONException
import org.json.JSONObject
import primitives.GrowableLongList
import primitives.ReadableLongList
import providers.InstanceFactory
import quirks.DeviceQuirks
import requests.PendingRequest
import screens.ScreenHost
import settings.AppSettings
import suspension.Cancellable
import textlayout.CollapsingLabelHelper
import timing.TimeWindow
import vector.ObjectVector
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each interface method reads delegate under its own assumption about its type, so one instance is
 * only useful for the interfaces that match the constructor that built it.
 */
class TaggedWrapper : FontCallback, Hook, BreadcrumbSource, AnalyticsEventReceiver,
    SuccessContinuation<AppSettings, Void>, ConfigProvider, ResultCallback, EventInterceptor, InstanceCreator,
    LoaderFactory, AssetFetcherFactory, InstanceFactory, MenuCallback, CompleterResolver {

    /**
     * Set once per constructor; only toString branches on it after construction, where 20 means
     * the delegate is a String shown in angle brackets.
     */
    @JvmField
    val tag: Int

    /**
     * Mutable only through registerBreadcrumbHandler; every other method reads it and casts it to
     * the type it needs.
     */
    @JvmField
    var delegate: Any?

    constructor(delegate: Any?, tag: Int) {
        // Stores the tag and delegate exactly as given, with no check that they match.
        this.tag = tag
        this.delegate = delegate
    }

    /**
     * Picks a default delegate from the tag: 5 gives null, 7 and 8 look up device quirks (null if
     * absent), 19 an empty map for put, 23 a request vector with 16 empty slots, and any other tag
     * the shared immutable empty set used by headerPasses.
     */
    constructor(tag: Int) {
        this.tag = tag
        delegate = when (tag) {
            5 -> null
            // The lookup result is cast to a nullable type, so a device without this quirk leaves
            // the delegate null.
            7 -> DeviceQuirks.quirks.get(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
            8 -> DeviceQuirks.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            19 -> HashMap<String, Any?>()
            // The starting array holds 16 nulls; only size and content entries read by cancelAll
            // and resumeAll matter.
            23 -> ObjectVector(arrayOfNulls<PendingRequest>(16))
            else -> Collections.EMPTY_SET
        }
    }

    /**
     * Tag 9 holds a fresh AtomicBoolean seeded with the given value.
     */
    constructor(initialValue: Boolean) {
        tag = 9
        delegate = AtomicBoolean(initialValue)
    }

    constructor(resources: Resources) {
        // Tag 4 is the Resources form that buildRoleString, join, getTrackName and
        // buildLanguageString all require.
        tag = 4
        delegate = resources
    }

    constructor(host: ScreenHost) {
        tag = 16
        // Held weakly, so the wrapper does not keep the host alive.
        delegate = WeakReference(host)
    }

    constructor(window: TimeWindow?) {
        tag = 2
        // A null window becomes the widest window, starting at 0 and ending at Long.MAX_VALUE.
        delegate = window ?: TimeWindow(0L, Long.MAX_VALUE)
    }

    constructor(values: LongArray?) {
        tag = 12
        val list: ReadableLongList
        if (values != null) {
            // Copying first means later changes to the caller's array do not reach the stored
            // list.
            val copy = values.copyOf()
            val growable = GrowableLongList(copy.size)
            growable.addAll(growable.size, copy)
            list = growable
        } else {
            // Null input still yields an empty list, built with 16 as its constructor argument.
            list = GrowableLongList(16)
        }
        delegate = list
    }

    constructor(callable: CrashTaskCallable, name: String) {
        // Tag 10 is the form that then() uses to reach the crash controller.
        tag = 10
        delegate = callable
    }

    /**
     * Turns a format's language tag into a display name in the display locale, adds role words,
     * and falls back to the format's own label when both are empty.
     */
    fun buildLanguageString(format: TrackFormat): String {
        val language = format.language
        val label = format.label
        var languageLabel: String
        // Empty tags and the BCP 47 "und" (undetermined) tag produce no language name.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
            languageLabel = Locale.forLanguageTag(language).getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(languageLabel)) {
                try {
                    // Finds the end of the first code point rather than the first char, so a
                    // surrogate pair is not split; e.g. "français" becomes "Français".
                    val cp = languageLabel.offsetByCodePoints(0, 1)
                    languageLabel = languageLabel.substring(0, cp).uppercase(displayLocale) + languageLabel.substring(cp)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                languageLabel = ""
            }
        } else {
            languageLabel = ""
        }
        // Example: language "fr" with no role flags gives just the language name; no language and
        // no roles returns the label, or "" if the label is empty too.
        val joined = join(languageLabel, buildRoleString(format))
        return if (TextUtils.isEmpty(joined)) (if (TextUtils.isEmpty(label)) "" else label) else joined
    }

    /**
     * Builds a list of role words from bits of roleFlags, joined with the exo_item_list pattern,
     * so flags 2 and 8 give the alternate and commentary strings combined.
     */
    fun buildRoleString(format: TrackFormat): String {
        val resources = delegate as Resources
        val roleFlags = format.roleFlags
        var roles = ""
        if ((roleFlags and 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate)
        }
        if ((roleFlags and 4) != 0) {
            roles = join(roles, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            roles = join(roles, resources.getString(R.string.exo_track_role_commentary))
        }
        // Either bit in 0x440 adds closed captions; this is the last check, so it can return the
        // joined list directly.
        if ((roleFlags and 0x440) != 0) {
            return join(roles, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return roles
    }

    /**
     * Cancels every pending request with the given exception and then requires the vector to be
     * empty.
     */
    fun cancelAll(e: CancellationException) {
        val requests = delegate as ObjectVector
        val size = requests.size
        // All continuations are read into an array before any is cancelled, so the cancel loop
        // runs over entries taken before any cancellation took effect.
        val continuations = arrayOfNulls<Cancellable>(size)
        for (i in 0 until size) {
            continuations[i] = (requests.content[i] as PendingRequest).continuation
        }
        for (i in 0 until size) {
            continuations[i]!!.cancel(e)
        }
        // Any request still present after cancelling makes the call fail through ErrorReporter
        // instead of returning.
        if (requests.size == 0) {
            return
        }
        ErrorReporter.throwIllegalState("uncancelled requests present")
    }

    /**
     * Produces a human-readable track name from a format: type 2 lists roles, resolution and
     * bitrate; type 1 lists language, channel layout and bitrate; other types use only the
     * language.
     */
    fun getTrackName(format: TrackFormat): String {
        val res = delegate as Resources
        val mimeType = format.sampleMimeType
        val bitrate = format.bitrate
        val channelCount = format.channelCount
        val height = format.height
        val width = format.width
        val codecs = format.codecs
        // A result of -1 means the MIME type did not resolve to a type, so the fallbacks below are
        // tried.
        var trackType = TrackFormatUtils.getTrackType(mimeType)
        if (trackType == -1) {
            // Infer the type from the codecs, then from the video or audio fields.
            var videoMimeType: String? = null
            // The first codec that maps to a video MIME type decides type 2.
            if (codecs != null) {
                for (codec in MediaUtils.splitCodecs(codecs)) {
                    val type = TrackFormatUtils.getMediaMimeType(codec)
                    if (type != null && TrackFormatUtils.isVideo(type)) {
                        videoMimeType = type
                        break
                    }
                }
            }
            // With no video codec, an audio codec gives type 1; otherwise a known width or height
            // gives 2, known channels or sample rate give 1, and with none of these the type stays
            // -1.
            if (videoMimeType == null) {
                var audioMimeType: String? = null
                if (codecs != null) {
                    for (codec in MediaUtils.splitCodecs(codecs)) {
                        val type = TrackFormatUtils.getMediaMimeType(codec)
                        if (type != null && TrackFormatUtils.isAudio(type)) {
                            audioMimeType = type
                            break
                        }
                    }
                }
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.sampleRate == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        // Example: width 1280, height 720, bitrate 2500000 joins the role words, the resolution
        // string and the bitrate string passed 2.5 (megabits).
        val name: String = if (trackType == 2) {
            join(
                buildRoleString(format),
                if (width != -1 && height != -1) res.getString(R.string.exo_track_resolution, width, height) else "",
                if (bitrate != -1) res.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
        } else if (trackType == 1) {
            // Channel counts of 6 and 7 both map to the 5.1 surround string; 8 maps to 7.1; 3 to 5
            // and counts above 8 use the generic surround string.
            val channels = if (channelCount != -1 && channelCount >= 1) {
                when (channelCount) {
                    1 -> res.getString(R.string.exo_track_mono)
                    2 -> res.getString(R.string.exo_track_stereo)
                    6, 7 -> res.getString(R.string.exo_track_surround_5_point_1)
                    8 -> res.getString(R.string.exo_track_surround_7_point_1)
                    else -> res.getString(R.string.exo_track_surround)
                }
            } else {
                ""
            }
            join(
                buildLanguageString(format),
                channels,
                if (bitrate != -1) res.getString(R.string.exo_track_bitrate, bitrate / 1000000f) else ""
            )
        } else {
            buildLanguageString(format)
        }
        // An empty result falls back to an unknown-name string, which includes the language if one
        // is set and not blank.
        if (name.isNotEmpty()) {
            return name
        }
        val language = format.language
        if (language != null && language.trim().isNotEmpty()) {
            return res.getString(R.string.exo_track_unknown_name, language)
        }
        return res.getString(R.string.exo_track_unknown)
    }

    /**
     * Accepts a JWS header only if every critical parameter is "b64" or appears in the delegate
     * set; a header without critical parameters passes.
     */
    fun headerPasses(header: JwsHeader): Boolean {
        val criticalParams = header.criticalParams ?: return true
        for (param in criticalParams as Set<String>) {
            // Example: critical params {"b64","exp"} with the default empty delegate set fails on
            // "exp".
            if (Collections.singleton("b64").contains(param)
                || Collections.unmodifiableSet(delegate as Set<String>).contains(param)
            ) {
                continue
            }
            return false
        }
        return true
    }

    /**
     * Skips empty items and folds the rest pairwise through the exo_item_list pattern, so three
     * items nest as pattern(pattern(a,b),c); with no non-empty items the result is "".
     */
    fun join(vararg items: String): String {
        var name = ""
        for (value in items) {
            if (value.isNotEmpty()) {
                name = if (TextUtils.isEmpty(name)) {
                    value
                } else {
                    (delegate as Resources).getString(R.string.exo_item_list, name, value)
                }
            }
        }
        return name
    }

    fun notifyViewVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        (delegate as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }

    /**
     * Stores the loaded value, wakes every waiter in order, then clears the waiter list and the
     * pending marker, so each waiter is notified once per delivery.
     */
    fun deliver(value: LoadedValue) {
        val holder = delegate as DeferredHolder
        holder.value = value
        val iterator = holder.waiters.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as Waiter).onLoaded()
        }
        holder.waiters.clear()
        holder.pending = null
    }

    /**
     * Writes one value into the delegate map, keeping nulls, boxed scalars, strings and object
     * arrays as they are, and converting primitive arrays to boxed arrays.
     */
    fun put(value: Any?, key: String) {
        val values = delegate as HashMap<String, Any?>
        if (value == null) {
            values[key] = null
            return
        }
        val type = value.javaClass
        // Matching is on the exact runtime class, so Char, Short or any subclass is not accepted
        // and falls to the exception branch.
        when (type) {
            Boolean::class.javaObjectType, Byte::class.javaObjectType, Int::class.javaObjectType,
            Long::class.javaObjectType, Float::class.javaObjectType, Double::class.javaObjectType,
            String::class.java, Array<Boolean>::class.java, Array<Byte>::class.java, Array<Int>::class.java,
            Array<Long>::class.java, Array<Float>::class.java, Array<Double>::class.java,
            Array<String>::class.java -> values[key] = value
            // Example: a BooleanArray of [true,false] is stored as an Array<Boolean> of the same
            // two values; the other primitive arrays follow the same rule.
            BooleanArray::class.java -> {
                val booleans = value as BooleanArray
                values[key] = Array(booleans.size) { booleans[it] }
            }
            ByteArray::class.java -> {
                val bytes = value as ByteArray
                values[key] = Array(bytes.size) { bytes[it] }
            }
            IntArray::class.java -> {
                val ints = value as IntArray
                values[key] = Array(ints.size) { ints[it] }
            }
            LongArray::class.java -> {
                val longs = value as LongArray
                values[key] = Array(longs.size) { longs[it] }
            }
            FloatArray::class.java -> {
                val floats = value as FloatArray
                values[key] = Array(floats.size) { floats[it] }
            }
            DoubleArray::class.java -> {
                val doubles = value as DoubleArray
                values[key] = Array(doubles.size) { doubles[it] }
            }
            else -> throw IllegalArgumentException("Key $key has invalid type $type")
        }
    }

    /**
     * Keys are cast to String, so a non-String key throws; an invalid value throws after earlier
     * entries have already been written.
     */
    fun putAll(map: HashMap<*, *>) {
        for ((key, value) in map) {
            put(value, key as String)
        }
    }

    /**
     * Registers an analytics event listener once, wrapping it and recording the listener and
     * wrapper as a pair.
     */
    fun registerEventListener(listener: EventListener) {
        val service = delegate as k1_2
        val listeners = service.c
        // The duplicate check and the add run under one lock on the list, so two threads cannot
        // both add the same listener.
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            h1_2(listener).also { listeners.add(Pair(listener, it)) }
        }
        // When f is set, registration is tried directly on the calling thread first.
        if (service.f != null) {
            try {
                service.f.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only the listed exception types are logged and retried below; any other
                // exception is rethrown.
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException
                    && e !is IllegalStateException && e !is NetworkOnMainThreadException
                    && e !is NullPointerException && e !is SecurityException
                    && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached when f is null or the direct attempt failed; the wrapper is handed to c for
        // registration another way.
        service.c(x0(service, wrapper, 4))
    }

    /**
     * Resumes every pending request successfully in vector order, then clears the vector.
     */
    fun resumeAll() {
        val requests = delegate as ObjectVector
        for (i in 0 until requests.size) {
            (requests.content[i] as PendingRequest).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    /**
     * Routes a message to a logger channel picked by level and origin, passing up to three
     * arguments.
     */
    fun log(level: Int, message: String, args: List<*>, fromService: Boolean, inApp: Boolean) {
        val component: HostComponent = delegate as LoggingComponent
        val logger = (component.host as MeasurementHost).logger
        MeasurementHost.checkInitialized(logger)
        // Level 1 is verbose, 2 error, 4 info and 5 warning; 3 and any other value fall to debug.
        // Error and warning use the service channel when fromService is set, else the client
        // channel when inApp is false.
        val channel: LogChannel = when (level - 1) {
            0 -> logger.verbose
            1 -> if (fromService) logger.serviceError else if (!inApp) logger.clientError else logger.error
            3 -> logger.info
            4 -> if (fromService) logger.serviceWarning else if (!inApp) logger.clientWarning else logger.warning
            else -> logger.debug
        }
        // With one argument the argument comes before the message; with none or more than three,
        // only the message is logged.
        when (args.size) {
            1 -> channel.log(args[0], message)
            2 -> channel.log(message, args[0], args[1])
            3 -> channel.log(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * Events without an app id are logged as errors (when a host exists) and dropped; all others
     * are logged on the service's worker.
     */
    override fun interceptEvent(appId: String?, name: String?, params: Bundle?) {
        val service = delegate as MeasurementService
        if (TextUtils.isEmpty(appId)) {
            val host = service.host
            if (host != null) {
                val logger = host.logger
                MeasurementHost.checkInitialized(logger)
                logger.error.log(name, "AppId not known when logging event")
            }
            return
        }
        service.scheduler().runOnWorker(LogEventTask(this, appId, name, params))
    }

    /**
     * Creates the event store schema for the provider's context, using the schema's current
     * version.
     */
    override fun get(): Any {
        val context = (delegate as ValueProvider).get() as Context
        val version = EventStoreSchema.SCHEMA_VERSION
        return EventStoreSchema(context, "com.google.android.datatransport.events", version)
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        (delegate as DelegateImpl).checkCloseActionMenu(menu)
    }

    override fun getConfig(): CameraConfig {
        return delegate as CameraConfig
    }

    /**
     * Binds a completer to the chain exactly once; a second call fails the state check because the
     * completer is already set.
     */
    override fun attachCompleter(completer: Completer): Any {
        val chain = delegate as FutureChain
        Checks.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * Closes the image handle when the operation fails.
     */
    override fun onFailure(e: Throwable) {
        (delegate as ImageHandle).close()
    }

    override fun onSuccess(o: Any?) {
        o as Void?
    }

    override fun onFontRetrieved(typeface: Typeface) {
        val helper = delegate as CollapsingLabelHelper
        if (helper.applyCollapsedTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * After settings load, sends pending reports and coordinator reports together; null settings
     * skip sending and return an already completed task.
     */
    override fun then(settings: AppSettings?): Task<Void> {
        val controller = (delegate as CrashTaskCallable).controller
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        return Tasks.whenAll(
            CrashController.sendPendingReports(controller),
            controller.reportingCoordinator.sendReports(controller.worker.executor, null)
        )
    }

    override fun toString(): String {
        // Tag 20 prints the delegate string in angle brackets; other tags use the default object
        // text.
        return when (tag) {
            20 -> "<" + (delegate as String) + ">"
            else -> super.toString()
        }
    }

    /**
     * Forwards an analytics event as a breadcrumb when a handler is registered; with no handler
     * the event is ignored.
     */
    override fun onEvent(params: Bundle, name: String) {
        val handler = delegate as BreadcrumbHandler?
        if (handler != null) {
            try {
                // The message is the "$A$:" prefix followed by the event JSON from toEventJson.
                val message = "\$A\$:" + toEventJson(params, name)
                val core = handler.core
                // The breadcrumb records milliseconds elapsed since the core's start time,
                // measured now, before the task is queued.
                val elapsed = System.currentTimeMillis() - core.startTime
                core.workers.common.submit(LogBreadcrumbTask(core, elapsed, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Replaces the delegate, so passing null turns onEvent into a no-op.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        delegate = handler
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Ignores the delegate and builds a fetcher from the given manager and path.
     */
    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.j_2(manager, path, 0)
    }

    /**
     * Passes the submenu to the window callback when one exists and always reports the event as
     * handled.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val callback = (delegate as DelegateImpl).window.callback
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * Builds an asset loader over the delegate AssetManager, passing this object, which also
     * implements AssetFetcherFactory.
     */
    override fun build(registry: LoaderRegistry): Loader {
        return AssetLoader(0, delegate as AssetManager, this)
    }

    /**
     * Creates a new service bound to the context held by the holder's module on each call.
     */
    override fun create(): Any {
        val context = ((delegate as ContextHolder).source as ContextModule).context
        return ContextBoundService(context)
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, eventName: String): String {
            val eventPayload = JSONObject()
            val params = JSONObject()
            val iter: Iterator<String> = bundle.keySet().iterator()
            while (iter.hasNext()) {
                val key = iter.next()
                // JSONObject.put rejects values it cannot represent, such as non-finite numbers,
                // with a JSONException that the caller must handle.
                params.put(key, bundle[key])
            }
            eventPayload.put("name", eventName)
            eventPayload.put("parameters", params)
            return eventPayload.toString()
        }
    }
}
