/*
 * Routes several unrelated callback interfaces through one class whose integer mode, fixed at
 * construction, selects what map and setFeatureEnabled do. map casts its argument to the type its
 * mode expects and pulls out or encodes one value; mode 3 reuses a ModeDispatcher(5) as the
 * per-element mapper. setFeatureEnabled starts one feature per mode. Most branches skip when
 * CrashReporter.isTracked reports the feature, and pass any Throwable to CrashReporter.report
 * instead of letting it escape. Several branches load remote config with SdkCore's context and set
 * the enabled flag only when the loaded data is present.
 */
package app.feature

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.contentcapture.ContentCaptureSession
import android.window.OnBackInvokedDispatcher
import app.async.SurfaceCallback
import app.autofill.BackgroundTaskManager
import app.callbacks.CommandMatcher
import app.consumers.EventConsumer
import app.content.ContentWrapper
import app.conversation.ConversationParts
import app.core.ConfigLoader
import app.core.ConfigParser
import app.core.FeatureToggle
import app.core.ReportSender
import app.core.ReportType
import app.crash.CrashReporter
import app.diagnostics.DiagnosticsHandler
import app.dispatch2.SurfaceRenderer
import app.dispatch2.SurfaceRequest
import app.encoding.EncodingUtils
import app.support2.EventFeature
import app.eventfeature.SettingsFeatureEvent
import app.events.CommonUtils
import app.events.CrashCallback
import app.executors.ExecutorProvider
import app.filters.SettingsFeatureA
import app.filters.SettingsFeatureB
import app.filters.SettingsFeatureC
import app.filters.SettingsFeatureD
import app.filters.SettingsFeatureE
import app.filters.SettingsFeatureF
import app.filters.SettingsFeatureG
import app.mapping.Mapper
import app.media.EventWrapper
import app.media.ResponseWrapper
import app.payments.binding.ResultPair
import app.payments.binding.SupportConstants
import app.services.startup.ServiceItemProvider
import app.support.ContentCaptureBridge
import app.support.SupportItem
import app.support.items.SettingsInfo
import app.support.items.SupportItemImpl
import app.support2.EventFeatureHelper
import app.svg.ConfigChecker
import app.svg.SdkCore
import app.tasks.TaskRunnable
import app.util.ListSnapshots
import app.util.ListUtils
import java.nio.charset.Charset
import java.util.HashSet
import io.intercom.android.sdk.utilities.commons.TimeProvider

/**
 * Only map and setFeatureEnabled read mode; every other member gives the same result for any
 * instance.
 */
class ModeDispatcher(
    val mode: Int
) : CommandMatcher, EventConsumer, Mapper,
    TimeProvider, FeatureToggle, ServiceItemProvider, SurfaceRenderer,
    ContentCaptureBridge {
    // Matches the character codes of "COMM" or "MLLT"; with version 2 the last character is not checked.
    override fun matches(version: Int, c0: Int, c1: Int, c2: Int, c3: Int): Boolean = (c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || version == 2))
                || (c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || version == 2))

    /**
     * Has no effect beyond checks: a non-EventWrapper argument throws ClassCastException and a
     * null payload throws NullPointerException.
     */
    override fun accept(event: Any) {
        (event as EventWrapper).payload!!
    }
    /**
     * Each branch casts item to the type its mode expects, so a mismatched item throws
     * ClassCastException; any unlisted mode casts to SettingsInfo and returns the same object.
     */
    override fun map(item: Any): Any = when(mode){
        // ListUtils.transform is given a ModeDispatcher(5) as its Mapper, whose map expects a
        // ContentWrapper and returns its value; the transformed list is then passed to
        // ListSnapshots.copyOf.
        3 -> ListSnapshots.copyOf(ListUtils.transform((item as ResponseWrapper).payload().items, ModeDispatcher(5)))
        // Returns the runtime class's simple name, for example "SupportItemImpl" for the item
        // built by getDefaultItems.
        2 -> (item as SupportItem)::class.java.simpleName
        // The encoded text is turned into bytes with the UTF-8 charset, so the result is a
        // ByteArray and not a String.
        14 -> EncodingUtils.encode(item as ConversationParts).toByteArray(Charset.forName("UTF-8"))
        // Modes 16 and 17 read the first and the second half of the same ResultPair.
        16 -> (item as ResultPair).first
        17 -> (item as ResultPair).second
        5 -> (item as ContentWrapper).value
        else -> item as SettingsInfo
    }
    /**
     * A new one-element array is built on each call.
     */
    override fun getDefaultItems(): Array<out SupportItem> = arrayOf(SupportItemImpl(SupportConstants.DEFAULT, 16))
    /**
     * Wall-clock time, so it can jump when the device clock changes; it is not a monotonic timer.
     */
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    /**
     * Every branch acts only when enabled is true, so passing false never turns anything off. For
     * example ModeDispatcher(5).setFeatureEnabled(true) matches no listed case and runs the
     * SettingsFeatureG branch.
     */
    override fun setFeatureEnabled(enabled: Boolean) {
        when(mode){
            // enabled becomes true only when the loaded set is non-empty; if loadRules throws,
            // enabled keeps its earlier value.
            28 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureF::class.java)) {
                    try {
                        SettingsFeatureF.loadRules()
                        if (SettingsFeatureF.set.isNotEmpty()) SettingsFeatureF.enabled = true
                    } catch (e: Throwable) {
                        CrashReporter.report(SettingsFeatureF::class.java, e)
                    }
                }
            }
            // Nothing happens when already enabled. The outer check on the class object skips
            // everything; the inner check on the object itself only skips the remote load, and
            // enabled is still recomputed afterwards.
            24 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureB::class.java)){
                    try {
                        if (!SettingsFeatureB.enabled) {
                            if (!CrashReporter.isTracked(SettingsFeatureB)) {
                                try {
                                    // A null config skips loadRules, and a throw here is reported
                                    // and swallowed, so the enabled line below still runs with
                                    // whatever set and other already hold.
                                    ConfigLoader.loadRemoteConfig(
                                        SdkCore.getContext(), false
                                    )?.let { config ->
                                        SettingsFeatureB.loadRules(config.ruleConfig)
                                    }
                                } catch (e: Throwable) {
                                    CrashReporter.report(SettingsFeatureB, e)
                                }
                            }
                            SettingsFeatureB.enabled = SettingsFeatureB.set.isNotEmpty() || SettingsFeatureB.other.isNotEmpty()
                        }
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureB::class.java, e)
                    }
                }
            }
            // Each call appends a new CrashCallback before notifying, so calling this twice leaves
            // two callbacks registered.
            10 -> if(enabled){
                if (!CrashReporter.isTracked(CommonUtils::class.java)) {
                    try {
                        ConfigLoader.callbacks.add(CrashCallback())
                        ConfigLoader.notifyListeners()
                    }
                    catch (e: Throwable){
                        CrashReporter.report(CommonUtils::class.java, e)
                    }
                }
            }
            22 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureA::class.java)) {
                    try {
                        if (!SettingsFeatureA.enabled) {
                            if (!CrashReporter.isTracked(SettingsFeatureA)) {
                                try {
                                    ConfigLoader.loadRemoteConfig(
                                        SdkCore.getContext(), false
                                    )?.let { config ->
                                        val params = config.paramList
                                        // parsed stays null when the object is tracked or a
                                        // non-Exception Throwable escapes the parse, and that null
                                        // is still stored into set.
                                        var parsed: HashSet<String>? = null
                                        if (!CrashReporter.isTracked(SettingsFeatureA)) {
                                            try {
                                                parsed = try {
                                                    // A null result and any Exception from parseSet both
                                                    // become an empty set, which leaves the feature
                                                    // disabled.
                                                    ConfigParser.parseSet(params) ?: HashSet()
                                                } catch (e: Exception) {
                                                    HashSet()
                                                }
                                            } catch (e: Throwable) {
                                                CrashReporter.report(SettingsFeatureA, e)
                                            }
                                        }
                                        // Runs only when a config was returned; with a null config
                                        // set keeps its previous value.
                                        SettingsFeatureA.set = parsed
                                    }
                                } catch (e: Throwable) {
                                    CrashReporter.report(SettingsFeatureA, e)
                                }
                            }
                            // If set is null here, the !! throws NullPointerException, which the
                            // outer catch reports, leaving enabled false.
                            SettingsFeatureA.enabled = SettingsFeatureA.set!!.isNotEmpty()
                        }
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureA::class.java, e)
                    }
                }
            }
            23 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureEvent::class.java)) {
                    try {
                        // When the helper reports the feature off, EventFeature is reset instead
                        // of started; otherwise the active flag is set before start is called.
                        if(!EventFeatureHelper.isEnabled()){
                            EventFeature.reset()
                        } else {
                            SettingsFeatureEvent.active.set(true)
                            SettingsFeatureEvent.start()
                        }
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureEvent::class.java, e)
                    }
                }
            }
            21 -> if(enabled){
                if (!CrashReporter.isTracked(BackgroundTaskManager::class.java)) {
                    try {
                        // Any Exception from getting the executor or submitting the task is
                        // dropped silently; only non-Exception Throwables reach the outer catch
                        // and get reported.
                        try { SdkCore.executor().execute(TaskRunnable(11)) }
                        catch (e: Exception){
                            // scheduling failures are ignored
                        }
                    }
                    catch (e: Throwable){
                        CrashReporter.report(BackgroundTaskManager::class.java, e)
                    }
                }
            }
            25 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureC::class.java)) {
                    try {
                        // enabled is set before loadRules, so it stays true even when loadRules
                        // throws.
                        SettingsFeatureC.enabled = true
                        SettingsFeatureC.loadRules()
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureC::class.java, e)
                    }
                }
            }

            26 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureD::class.java)) {
                    try {
                        if (!CrashReporter.isTracked(SettingsFeatureD)) {
                            try {
                                ConfigLoader.loadRemoteConfig(
                                    SdkCore.getContext(), false
                                )?.let { config ->
                                    SettingsFeatureD.set = config.filterConfig
                                }
                            } catch (e: Throwable) {
                                CrashReporter.report(SettingsFeatureD, e)
                            }
                        }
                        // Only a non-null set is required, so an empty filterConfig still enables
                        // the feature; a null config leaves set as it was.
                        if(SettingsFeatureD.set != null) SettingsFeatureD.enabled = true
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureD::class.java, e)
                    }
                }
            }
            27 -> if(enabled){
                if (!CrashReporter.isTracked(SettingsFeatureE::class.java)) {
                    try {
                        if (!CrashReporter.isTracked(SettingsFeatureE)) {
                            try {
                                ConfigLoader.loadRemoteConfig(
                                    SdkCore.getContext(), false
                                )?.let { config ->
                                    ConfigParser.parseSet(config.nameList)?.let {
                                        SettingsFeatureE.set = it
                                    }
                                }
                            } catch (e: Throwable) {
                                CrashReporter.report(SettingsFeatureE, e)
                            }
                        }
                        val names = SettingsFeatureE.set
                        if(names != null && names.isNotEmpty()) SettingsFeatureE.enabled = true
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureE::class.java, e)
                    }
                }
            }
            // Modes 11, 12 and 13 only set an SdkCore flag, with no tracking guard and no try, so
            // a throw here reaches the caller.
            11 -> if(enabled) SdkCore.debugLogging = true
            // All three reports are sent only when ConfigChecker.isEnabled() is true, each with
            // its own DiagnosticsHandler and report type.
            9 -> if(enabled && ConfigChecker.isEnabled()) {
                ReportSender.send(DiagnosticsHandler(14), ReportType.CrashReport)
                ReportSender.send(DiagnosticsHandler(15), ReportType.ErrorReport)
                ReportSender.send(DiagnosticsHandler(16), ReportType.AnrReport)
            }
            12 -> if(enabled) SdkCore.eventsEnabled = true
            13 -> if(enabled) SdkCore.anrEnabled = true
            else -> if(enabled){
                // Fallback for every unlisted mode; enabled is true only if set or other is
                // non-empty after loadRules.
                if (!CrashReporter.isTracked(SettingsFeatureG::class.java)) {
                    try {
                        SettingsFeatureG.loadRules()
                        SettingsFeatureG.enabled = SettingsFeatureG.set.isNotEmpty() || SettingsFeatureG.other.isNotEmpty()
                    }
                    catch (e: Throwable){
                        CrashReporter.report(SettingsFeatureG::class.java, e)
                    }
                }
            }
        }
    }
    /**
     * Builds a SurfaceTexture sized to the requested resolution and detached from the GL context,
     * wraps it in a Surface, and hands that surface to the request with an executor and a
     * SurfaceCallback holding ROTATION_90, the surface and the texture.
     */
    override fun renderToSurface(surfaceRequest: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.width, surfaceRequest.resolution.height)
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)
        surfaceRequest.provideSurface(surface, ExecutorProvider.executor(), SurfaceCallback(Surface.ROTATION_90, surface, surfaceTexture))
    }

    /**
     * Unchecked nullable casts exposed as static methods for Java callers: null passes through,
     * and a value of another type throws ClassCastException.
     */
    companion object {
        @JvmStatic
        fun asContentCaptureSession(value: Any?): ContentCaptureSession? = value as ContentCaptureSession?

        @JvmStatic
        fun asOnBackInvokedDispatcher(value: Any?): OnBackInvokedDispatcher? = value as OnBackInvokedDispatcher?
    }
}
