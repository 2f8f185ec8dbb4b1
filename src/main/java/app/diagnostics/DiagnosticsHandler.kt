/*
 * Bundles several unrelated callbacks in one class, with the constructor's kind choosing how each
 * interface method behaves. construct hands back a fresh empty collection or filter options.
 * setEnabled(true) does one of three things: installs the crash handler and uploads crash-shield
 * files, uploads stored error reports, or starts the watchdog; setEnabled(false) does nothing for
 * any kind. adjust turns a layout snapshot into a selection range, create defers to the
 * performance registrar, and invoke and accepts do nothing. Calls share no state except the static
 * crash, shield and watchdog state the code touches.
 */
package app.diagnostics

import android.media.metrics.LogSessionId
import android.util.Log
import androidx.datastore.preferences.protobuf.k_2
import androidx.datastore.preferences.protobuf.l1_2
import com.google.firebase.perf.FirebasePerfRegistrar
import boundary.BoundaryAdjuster
import app.util2.MultiComparator
import components.ComponentFactory
import container.ComponentContainer
import crash.CrashHandler
import event.ListenerEvent
import feature.DataPolicy
import feature.Feature
import feature.FeatureCallback
import feature.FeatureGate
import feature.ReportFileFilter
import feature.RequestValidator
import filter.FilterOptions
import filter.RangeFilter
import instrument.UploadCallback
import layout.LayoutSnapshot
import loader.InstrumentLoader
import reflect.ObjectConstructor
import report.ErrorReport
import reports.CrashReports
import requests.RequestFactory
import sdk.ApiRequest
import sdk.RequestBatch
import sdk.RequestTask
import sdk.Sdk
import sdk.SdkStatus
import selection.Adjuster
import selection.Boundary
import selection.CrossState
import selection.SelectionRange
import shield.CrashShieldState
import shield.ShieldHandler
import watchdog.Watchdog
import watchdog.WatchdogScheduler
import java.io.File
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One instance serves one kind, and the same value drives construct, setEnabled and adjust, so a
 * kind meant for one interface falls into the default branch of the others.
 */
class DiagnosticsHandler(@JvmField val kind: Int) : ListenerEvent<DiagnosticsListener>, ObjectConstructor,
    FeatureCallback, ComponentFactory, RangeFilter, Adjuster {
    override fun construct(): Any {
        // Kinds 18 to 25 map to the listed types, and any other value, negative ones included,
        // gets an ArrayList, so kind 14 yields an ArrayList.
        return when(kind){
            18-> LinkedHashSet<Any>()
            19-> TreeSet<Any>()
            20-> ArrayDeque<Any>()
            21-> FilterOptions(true)
            22-> LinkedHashMap<Any,Any>()
            23-> TreeMap<Any,Any>()
            24-> ConcurrentHashMap<Any,Any>()
            25-> ConcurrentSkipListMap<Any,Any>()
            else-> ArrayList<Any>()
        }
    }
    override fun setEnabled(enabled: Boolean) {
        when(kind) {
            14 -> {
                if (enabled) {
                    // The check and the install sit under one lock, so two enabling calls cannot
                    // both see no handler and wrap the default handler twice; pending crash
                    // reports are sent first, and only when the SDK is initialized.
                    synchronized(CrashHandler.LOCK) {
                        if (SdkStatus.isInitialized()) {
                            CrashReports.send()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("ig.a", "Already enabled!")
                        } else {
                            // The handler already in place is passed to the new CrashHandler
                            // before the new one replaces it as the process default.
                            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.instance = CrashHandler(previousHandler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
                        }
                    }
                    // Crash-shield work runs only behind its feature gate, and it marks the shield
                    // active even when the SDK is not initialized or data use is restricted.
                    if (FeatureGate.isEnabled(Feature.CrashShield)) {
                        CrashShieldState.active = true
                        if (SdkStatus.isInitialized() && !DataPolicy.isRestricted()) {
                            // A null directory, or listFiles returning null, gives an empty array,
                            // so no requests are built.
                            val reportDir = l1_2.r()
                            val files: Array<File> =
                                if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(5)) ?: arrayOf()
                            val requests = ArrayList<ApiRequest>()
                            for (file in files) {
                                val crash = InstrumentLoader.load(file)
                                // Only files that load as valid become requests, and a
                                // JSONException while filling params drops that file without any
                                // trace.
                                if (crash.isValid()) {
                                    val params = JSONObject()
                                    try {
                                        params.put("crash_shield", crash.toString())
                                        // For an app id of 123 the path is 123/instruments.
                                        val graphPath = String.format("%s/instruments", Sdk.getAppId())
                                        requests.add(
                                            RequestFactory.newPostRequest(
                                                null,
                                                graphPath,
                                                params,
                                                UploadCallback(crash, 0)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // No batch is sent when no file was valid; otherwise the batch is
                            // validated and then run on the SDK executor.
                            if (requests.isNotEmpty()) {
                                val batch = RequestBatch(requests)
                                RequestValidator.validate(batch)
                                RequestTask(batch).executeOnExecutor(Sdk.getExecutor())
                            }
                        }
                        // This is set whenever the gate is on, whether or not any upload happened.
                        ShieldHandler.enabled = true
                    }
                    FeatureGate.isEnabled(Feature.ThreadCheck)
                }
            }
            15 -> {
                if (enabled) {
                    // Kind 15 uploads stored error reports under the same initialization and
                    // data-policy conditions as the crash-shield upload.
                    if (SdkStatus.isInitialized() && !DataPolicy.isRestricted()) {
                        val reportDir = l1_2.r()
                        val reportFiles: Array<File> =
                            if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(6)) ?: arrayOf()
                        val validReports = ArrayList<ErrorReport>()
                        for (file in reportFiles) {
                            val report = ErrorReport()
                            val name = file.name
                            report.fileName = name
                            val details = l1_2.A(name)
                            // A report whose details cannot be read keeps its defaults, and
                            // optString returns null when error_message is absent, so such reports
                            // fail the check below and are skipped.
                            if (details != null) {
                                report.timestamp = details.optLong("timestamp", 0L)
                                report.errorMessage = details.optString("error_message", null)
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                validReports.add(report)
                            }
                        }
                        // Sorting comes before the cut at 1000, so the comparator decides which
                        // reports are sent; with 1500 valid reports, indexes 0 to 999 go into the
                        // array.
                        validReports.sortWith(MultiComparator(10))
                        val jsonArray = JSONArray()
                        var i = 0
                        while (i < validReports.size && i < 1000) {
                            jsonArray.put(validReports[i])
                            i++
                        }
                        // The callback is given the whole sorted list, including any reports past
                        // the first 1000.
                        l1_2.K("error_reports", jsonArray, UploadCallback(validReports, 1))
                    }
                }
            }
            else -> {
                if (enabled) {
                    // Locking on the Watchdog class and flipping started with getAndSet start the
                    // watchdog at most once per process, and a second call finds started already
                    // true.
                    synchronized(Watchdog::class.java) {
                        if (!ShieldHandler.isDisabled(Watchdog::class.java)) {
                            try {
                                if (!Watchdog.started.getAndSet(true)) {
                                    if (SdkStatus.isInitialized()) {
                                        Watchdog.sendPendingReports()
                                    }
                                    // The check runs at once and then 500 ms after each run ends.
                                    // A failure here is reported against the scheduler alone, so
                                    // the outer catch, which reports against Watchdog, is not
                                    // reached.
                                    if (!ShieldHandler.isDisabled(WatchdogScheduler::class.java)) {
                                        try {
                                            WatchdogScheduler.scheduler.scheduleWithFixedDelay(
                                                WatchdogScheduler.checkTask,
                                                0L,
                                                500L,
                                                TimeUnit.MILLISECONDS
                                            )
                                        } catch (e: Throwable) {
                                            ShieldHandler.handle(WatchdogScheduler::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                ShieldHandler.handle(Watchdog::class.java, e)
                            }
                        }
                    }
                }
            }
        }
    }
    override fun invoke(listener: DiagnosticsListener) {
        // Every event kind leaves the listener untouched.
    }
    /**
     * Rejects every range for every kind.
     */
    override fun accepts(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        fifth: Int
    ): Boolean = false

    companion object {
        /**
         * Returns the platform's empty log session id, whatever the kind.
         */
        @JvmStatic
        fun noSessionId(): LogSessionId {
            return LogSessionId.LOG_SESSION_ID_NONE
        }
    }

    override fun adjust(
        layout: LayoutSnapshot
    ): SelectionRange {
        // Kind 27 requires layout.info to be a k_2, or the cast throws ClassCastException, and the
        // range's flag is true only when the snapshot is crossed. Kind 28 uses the secondary
        // boundary and every other kind uses the primary.
        return when(kind) {
            27->{
                val data = layout.info as k_2
                (SelectionRange(data.c(data.b), data.c(data.c), layout.crossState() == CrossState.CROSSED))
            }
            28 -> BoundaryAdjuster.adjust(layout, Boundary.SECONDARY)
            else -> BoundaryAdjuster.adjust(layout, Boundary.PRIMARY)
        }
    }
    /**
     * Delegates to the registrar with the container, whatever the kind.
     */
    override fun create(
        container: ComponentContainer
    ): Any = FirebasePerfRegistrar.a(container)

}
