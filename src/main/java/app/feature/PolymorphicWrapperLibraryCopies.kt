// PolymorphicWrapper's library members (menu, futures, camera session, tracing, font
// directories, audio attributes, ...), merged into it from library code. App code builds it only
// as PolymorphicWrapper(fragment, 11) in MapFragment, which reads `value`; the rest is kept here,
// outside the build, unchanged.
package app.feature

import android.content.Context
import android.content.Intent
import android.graphics.Region
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.n2_2
import annotations.ArrayCollector
import app.events.EventsLogger
import app.fonts.EventTask
import app.fonts.FallbackTransform
import app.fonts.VersionThreeTransform
import app.presentation.lease.CaptureResultHolder
import app.presentation.lease.CombinedFuture
import app.services.startup.CameraSession
import app.services.startup.StringFormatter
import app.support.HtmlLocationHelper
import audio.AudioAttributesHelper
import audio.AudioConfig
import binaries.BinaryClass
import binders.ParcelTransactor
import cachekeys.CacheKeyUpdater
import canceltokens.CancelToken
import canceltokens.CancelTokenProxy
import checks.Checks
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.firebase.messaging.u_2
import com.google.firebase.perf.metrics.Trace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.messages.message.sender.Sender
import com.yalantis.ucrop.UCropFragment
import constants.ClassLiteral
import continuations.ResumeHandle
import flows.FlowLauncher
import flows.FlowWrapper
import fontdirs.ConnectionListener
import fontdirs.PlatformFontDirs
import futures.FutureCompleter
import futures.FutureResolver
import holders.FlowHolder
import imaging.TransformListener
import menus.CascadingPopup
import menus.MenuCallback
import menus.MenuEntry
import menus.MenuModel
import menus.ShownMenu
import names.ClassReference
import names.PaymentMethodRef
import perfcounters.PerfCounter
import readers.StateReader
import sdk.SdkConfig
import settings.SettingsData
import settings.SettingsTransform
import timing.TimeSource
import traceproto.TraceRecord
import tracesessions.TraceSession
import visitors.ArgumentVisitor
import visitors.ArrayArgumentVisitor
import java.io.File
import java.io.IOException
import java.net.URI
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one untyped value and an integer mode while implementing many callback interfaces at once.
 * Each method casts value to the type it needs, so calling a method that does not match what the
 * constructor stored throws ClassCastException. Constructors set mode and value together; nothing
 * checks that later calls agree with them.
 */
private class PolymorphicWrapperLibraryCopies : MenuCallback, FutureResolver, CacheKeyUpdater, n2_2,
    ArgumentVisitor, StateReader, OnTokenCanceledListener, TransformListener,
    CaptureResultHolder {

    /**
     * Shared by every method. fontFileUris replaces it lazily the first time it finds null.
     */
    var value: Any? = null
    /**
     * Only toString reads mode, choosing JSON output for 15.
     */
    var mode = 0

    constructor(value: Any?, mode: Int) : super() {
        this.value = value
        this.mode = mode
    }

    /**
     * Builds AudioAttributes with the config's content type, no flags and usage 1 (USAGE_MEDIA).
     * It adds u_2.s from API 29 and the two helper calls from API 32, then stores the built object
     * with mode 25.
     */
    constructor(config: AudioConfig) {
        mode = 25
        val builder = AudioAttributes.Builder()
                .setContentType(config.contentType)
                .setFlags(0)
                .setUsage(1)
        if (Build.VERSION.SDK_INT >= 29) {
            u_2.s(builder)
        }
        if (Build.VERSION.SDK_INT >= 32) {
            AudioAttributesHelper.applyBehavior(builder)
            AudioAttributesHelper.applyPolicy(builder)
        }

        this.value = builder.build()
    }

    /**
     * z1 is ignored and value stays null.
     */
    constructor(i: Int, z1: Boolean) {
        mode = i
    }

    /**
     * Picks a directory source once and caches it in value. The Android vendor string selects
     * PlatformFontDirs(0); otherwise os.name chooses among Windows, Mac, OS/400 and a fallback of
     * 3. Each directory is walked again on every call, while platform detection is not repeated. A
     * non-null value of another type makes the first cast throw.
     */
    fun fontFileUris(): ArrayList<URI> {
        if (value as ConnectionListener? == null) {
            // Assigning the platform type to a non-null String makes a missing java.vendor throw
            // here.
            val sysOS: String = System.getProperty("java.vendor")
            value = when {
                sysOS == "The Android Project" -> {
                    PlatformFontDirs(0)
                }
                else -> {
                    val osName = System.getProperty("os.name")
                    when {
                        (osName.startsWith("Windows")) -> HtmlLocationHelper(14)
                        osName.startsWith("Mac") -> {
                            PlatformFontDirs(1)
                        }
                        osName.startsWith("OS/400") -> {
                            PlatformFontDirs(2)
                        }
                        else -> {
                            PlatformFontDirs(3)
                        }
                    }
                }
            }
        }
        // The unchecked cast assumes findDirectories returns File elements; anything else fails
        // during iteration.
        val fontDirList = (value as ConnectionListener).findDirectories()
        val fileList = ArrayList<URI>()
        for (fontDir in fontDirList as ArrayList<File>) {
            collectFontFiles(fontDir, fileList)
        }
        return fileList
    }

    /**
     * Events are dropped until SdkConfig.isInitialized() returns true.
     */
    fun logEvent(bundle: Bundle?, eventName: String?) {
        if (SdkConfig.isInitialized()) {
            (value as EventsLogger).logEvent(bundle, eventName)
        }
    }

    override fun onItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * If the overflow menu is showing, the panel is reported closed. Otherwise it is reported
     * opened only when onPreparePanel for panel 0 accepts the menu.
     */
    override fun onModeChange(menu: MenuModel) {
        val toolbarState = value as ToolbarMenuBridge
        val callback = toolbarState.windowCallback
        val toolbarView = toolbarState.decorToolbar.toolbar
        // 108 is the feature id of the support action bar panel
        if (toolbarView.isOverflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Feeds bs, then the timestamp as 8 big-endian bytes from the shared ByteBuffer, into the
     * digest. For example, timestamp 1 adds 00 00 00 00 00 00 00 01. Locking the buffer keeps
     * concurrent calls from overwriting its position and bytes between putLong and array().
     */
    override fun update(bs: ByteArray, o: Any?, digest: MessageDigest) {
        val timestamp = o as Long
        digest.update(bs)
        val buffer = value as ByteBuffer
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            digest.update(buffer.putLong(timestamp).array())
        }
    }

    override fun read(continuation: ResumeHandle): Any? {
        val state = (value as FlowHolder).state
        return FlowLauncher.collectFirst(FlowWrapper(state, 4), continuation)
    }

    override fun onLoadComplete() {
        val fragment = value as UCropFragment
        fragment.d.animate().alpha(1f).setDuration(300L)
            .setInterpolator(AccelerateInterpolator())
        throw NullPointerException()
    }

    override fun onLoadFailure(e: Exception) {
        Intent().putExtra("com.yalantis.ucrop.Error", e)
        throw NullPointerException()
    }

    override fun visitEnd() {
    }

    override fun visitAnnotation(classId: ClassReference, name: PaymentMethodRef): ArgumentVisitor? {
        return null
    }

    /**
     * A second attach fails checkState because resultSetter is already set. The returned label
     * embeds this wrapper's toString.
     */
    override fun attachCompleter(f: FutureCompleter): Any {
        val future = value as CombinedFuture
        Checks.checkState("The result can only set once!", future.resultSetter == null)
        future.resultSetter = f
        return "ListFuture[" + this + "]"
    }

    override fun visitClassLiteral(ref: PaymentMethodRef, literal: ClassLiteral) {
    }

    /**
     * Sends transaction code 2 with flag 1 (FLAG_ONEWAY) and recycles the parcel in finally. A
     * RemoteException is ignored, but a token that is not a CancelTokenProxy throws
     * ClassCastException out of this method.
     */
    override fun onCanceled() {
        val token = value as CancelToken
        try {
            val transactor: ParcelTransactor = token as CancelTokenProxy
            val parcel = transactor.obtainParcel()
            try {
                transactor.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    /**
     * Under the session lock the opener is always stopped. The session is closed only when its
     * state ordinal is 3, 5 or 6 and the failure is not a cancellation.
     */
    override fun onFailure(e: Throwable) {
        val session = value as CameraSession
        synchronized(session.lock) {
            session.opener.stop()
            val state = StringFormatter.ordinalOf(session.state)
            if ((state == 3 || state == 5 || state == 6) && e !is CancellationException) {
                z3_2.F("CaptureSession",
                        "Opening session with fail " + StringFormatter.nameOf(session.state), e)
                session.finishClose()
            }
        }
    }

    /**
     * The cast only checks that the result is null or a Void.
     */
    override fun onSuccess(o: Any?) {
        o as Void?
    }

    override fun onRotate(f: Float) {}

    override fun visitEnum(ref: PaymentMethodRef, arg: ClassReference, ref2: PaymentMethodRef) {
    }

    /**
     * Removes pending callbacks whose token is this menu, the same token v posts with.
     */
    override fun r(menu: MenuModel, item: MenuItem) {
        (value as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onScale(f: Float) {}

    override fun visit(ref: PaymentMethodRef, o: Any?) {}

    /**
     * Mode 15 prints the held JSONObject; every other mode uses the default Any.toString.
     */
    override fun toString(): String {
        return when (mode) {
            15 -> {
                (value as JSONObject).toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Only an array argument named b gets a collector; all others return null.
     */
    override fun visitArray(ref: PaymentMethodRef): ArrayArgumentVisitor? {
        if ("b" == ref.asString()) {
            return ArrayCollector(this, 2)
        }
        return null
    }

    /**
     * Clears every pending hover callback, then looks up menu by identity in showingMenus and
     * returns if it is not shown. With [A, B, C] and B hovered, the index is 1 and the posted task
     * carries C; with C hovered it carries null.
     */
    override fun v(menu: MenuModel, message: MenuEntry) {
        val menuHostHelper = value as CascadingPopup
        val hoverHandler = menuHostHelper.hoverHandler
        var dispatcherEntry: ShownMenu? = null
        hoverHandler.removeCallbacksAndMessages(null)
        val dispatcherEntryList = menuHostHelper.showingMenus
        val size = dispatcherEntryList.size
        var index = 0
        // Linear identity search; index becomes -1 once the loop passes the end.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (dispatcherEntryList[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        if (nextIndex < dispatcherEntryList.size) {
            dispatcherEntry = dispatcherEntryList[nextIndex] as ShownMenu
        }
        // Runs for the following menu 200 ms from now, tagged with the hovered menu
        hoverHandler.postAtTime(
                EventTask(this, dispatcherEntry, message, menu, 10, false),
                menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * The mode selects the container: 8 a Region, 18 a Gson, 20 a 16-slot ArrayDeque read by the
     * scope methods, 21 an ArrayList, 28 a HashSet. Any other mode gets the 8-byte ByteBuffer that
     * update writes into.
     */
    constructor(i: Int) {
        mode = i
        value = when (i) {
            8 -> Region()
            18 -> com.google.gson.Gson()
            20 -> ArrayDeque<Any?>(16)
            21 -> ArrayList<Any>()
            28 -> HashSet<Any>()
            else -> ByteBuffer.allocate(8)
        }
    }

    constructor(loggerImpl: EventsLogger) {
        mode = 4
        value = loggerImpl
    }

    /**
     * Wraps the context in a new EventsLogger and stores it with mode 4.
     */
    constructor(context: Context) : this(EventsLogger(context, null))

    constructor(kotlinJvmBinaryClass: BinaryClass) {
        mode = 10
        value = kotlinJvmBinaryClass
    }

    /**
     * Throws when the scope stack still holds entries, reporting its size and top scope.
     */
    @Throws(IOException::class)
    fun assertEmptyStack() {
        if (!(value as ArrayDeque<*>).isEmpty()) {
            throw IOException("data item not completed, stackSize: " + (value as ArrayDeque<*>).size + " scope: " + peekScope())
        }
    }

    /**
     * Returns when the top scope equals l. A mismatch throws only when the top is -1 or -2:
     * expecting 5 with top 7 returns quietly, while with top -1 it throws.
     */
    @Throws(IOException::class)
    fun expectScope(l: Long) {
        val actual = peekScope()
        if (actual == l) {
            return
        }
        if (actual == -1L || actual == -2L) {
            throw IOException("expected non-string scope or scope " + l + " but found " + actual)
        }
    }

    /**
     * An empty stack reads as 0, so expectScope(0) passes on an empty stack.
     */
    fun peekScope(): Long {
        val s = value as ArrayDeque<Long>
        return if (s.isEmpty()) 0L else s.peek()
    }

    /**
     * Copies the trace's name, start, duration, counters, attributes and sessions into a
     * TraceRecord builder. Each subtrace goes through a new wrapper with mode 2, recursing to any
     * depth.
     */
    fun toProto(): TraceRecord {
        val avc = value as Trace
        val traceMetricBuilder = TraceRecord.newBuilder()
        traceMetricBuilder.setName(avc.d)
        traceMetricBuilder.setStartMicros(avc.y.startMicros)
        traceMetricBuilder.setDurationMicros(avc.y.durationUntil(avc.z_3))
        for (counter in avc.e.values as Collection<PerfCounter>) {
            traceMetricBuilder.putCounter(counter.count.get(), counter.name)
        }
        val subtraces = avc.v
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                traceMetricBuilder.addSubtrace(PolymorphicWrapper(subtrace, 2).toProto())
            }
        }
        val attributes = avc.attributes
        // copyOnWrite runs before instance is mutated directly, so the builder does not change a
        // message that may be shared.
        traceMetricBuilder.copyOnWrite()
        TraceRecord.mutableAttributes(traceMetricBuilder.instance as TraceRecord).putAll(attributes)
        // Non-null sessions are copied while holding avc.i's lock, and the copy is then made
        // unmodifiable.
        val perfSessions = synchronized(avc.i) {
            val sessions = ArrayList<TraceSession>()
            for (session in avc.i as List<TraceSession?>) {
                if (session != null) {
                    sessions.add(session)
                }
            }
            Collections.unmodifiableList(sessions)
        }
        val sessionRecords = TraceSession.toRecords(perfSessions)
        // When toRecords returns null, no sessions are added.
        if (sessionRecords != null) {
            val perfSessionsList = sessionRecords.asList()
            traceMetricBuilder.copyOnWrite()
            TraceRecord.addAllSessions(traceMetricBuilder.instance as TraceRecord, perfSessionsList)
        }
        return traceMetricBuilder.build() as TraceRecord
    }

    @Throws(JSONException::class)
    fun parseSettings(settingsJson: JSONObject): SettingsData {
        val settingsVersion = settingsJson.getInt("settings_version")
        val settingsJsonTransm: SettingsTransform = if (settingsVersion != 3) {
            Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " +
                            settingsVersion + ". Using default settings values.",
                    null
            )
            FallbackTransform(24)
        } else {
            VersionThreeTransform(25)
        }
        return settingsJsonTransm.buildFromJson(value as TimeSource, settingsJson)
    }

    /**
     * The anonymous TypeToken subclass captures Sender as the target type for the stored Gson;
     * malformed JSON makes fromJson throw.
     */
    fun parseSender(senderString: String): Sender {
        val type = object : TypeToken<Sender>() {}.type
        val sender: Sender = (value as Gson).fromJson(senderString, type)
        return sender
    }

    companion object {
        /**
         * Recursively gathers files ending in .ttf, .otf, .pfb or .ttc, skipping names that start
         * with fonts. and directories whose names start with a dot. Locale.US lowercasing matches
         * extensions the same way under any default locale. Arial.TTF is added, while fonts.ttf
         * and .cache are skipped. A plain file argument, or a directory whose listFiles() returns
         * null, adds nothing.
         */
        @JvmStatic
        fun collectFontFiles(file: File, srcFileList: ArrayList<URI>) {
            if (file.isDirectory) {
                val fileList = file.listFiles()
                if (fileList != null) {
                    for (f in fileList) {
                        if (f.isDirectory) {
                            if (!f.name.startsWith(".")) {
                                collectFontFiles(f, srcFileList)
                            }
                        } else {
                            val name = f.name.lowercase(Locale.US)
                            if ((name.endsWith(".ttf") || name.endsWith(".otf") || name.endsWith(".pfb") || name.endsWith(
                                    ".ttc"
                                )) && !name.startsWith("fonts.")) {
                                srcFileList.add(f.toURI())
                            }
                        }
                    }
                }
            }
        }
    }
}
