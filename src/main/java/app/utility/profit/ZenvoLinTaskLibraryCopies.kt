/*
 * Runs one of several unrelated jobs chosen by kind, casting target, argument1 and argument2 to
 * the types that branch expects: passing an HTTP response or failure to a callback, calling a
 * script function in a web view, logging a personalization choice, handing a surface request to a
 * preview, querying purchases through a billing wrapper or through reflected billing classes,
 * registering a capture callback, and starting camera focus and metering. The caller must pair
 * each kind with matching objects, because the casts are only checked when run() executes, and a
 * class that does not match throws ClassCastException. The billing branches send any throwable to
 * CrashGuard. The metering branch replaces the handler's running completer, session listener and
 * scheduled futures, so only the newest request stays live.
 */
package app.utility.profit

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.util.ArrayMap
import android.util.Rational
import ar.DefinitionException
import app.window.ArgsInvocationHandler
import cd.CaptureRequestBuilder
import com.google.android.gms.internal.measurement.z3_2
import com.mobile.whitelabel.databinding.FragmentZenvoLinListBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.more.utilities.list.ListZenvoLinFragment
import app.dispatch2.MeteringAction
import app.dispatch2.SurfaceRequestData
import i0.FrameCaptureCallback
import i0.MutableOptions
import i0.OptionPriorityLevel
import i0.ReadOnlyOptions
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.crash.CrashGuard
import kotlin.jvm.internal.Ref
import l5.FutureCompleter
import app.work.TypedHolder
import ul0.CallbackCall
import ul0.HttpResponse
import ul0.ListenerInvocationHandler
import ul0.ResponseCallback
import unnamed.SurfaceReleaseListener
import uo.ArmActiveReporter
import v90.AppWebView
import vm.AnalyticsLogger
import vm.AnalyticsLoggerImpl
import app.util3.PersonalizationAssignment
import app.camera2.SurfacePreview
import app.support2.BillingBridge
import app.support2.BillingClientVersion
import app.support2.BillingWrapper
import app.support2.InternalHelpers
import app.support2.PurchaseAutoLogger
import app.support2.PurchaseLoggingTask
import app.support2.PurchaseProductType
import app.support2.QueryParamsBillingBridge
import y.CaptureOptions
import yn.InstanceProvider
import app.services.startup.ContextHolder
import app.services.startup.FocusCaptureCallback
import app.services.startup.FocusResultListener
import app.services.startup.MeteringControl
import app.services.startup.MeteringTask

/**
 * Library code (Retrofit call callbacks, a web view bridge, Firebase personalization, CameraX,
 * Play Billing logging: kinds 1-10) that was merged into ZenvoLinTask, moved here unchanged; the
 * app builds only ZenvoLinTask(0) (the utilities list scroll). A copy of library internals: it
 * stays out of the build.
 *
 * Runnable whose target and arguments are cast according to kind; each branch expects its own
 * types.
 */
class ZenvoLinTaskLibraryCopies(
    val target: Any?,
    val argument1: Any?,
    val argument2: Any?,
    val kind: Int,
) : Runnable {
    /**
     * Each run reads the three fields again when it starts, and the instance keeps no state of its
     * own between runs; all changes go to the objects passed in.
     */
    override fun run() {
        // Kinds 1 to 9 each have their own branch. Any other value, 0 and negatives included,
        // falls to the metering branch at the end, which then requires a MeteringControl target.
        when (kind) {
            1 -> {
                val box = target as TypedHolder
                val call = argument1 as ResponseCallback<Any?>
                val response = argument2 as HttpResponse<Any?>
                // The callback is handed the call held in the holder's second slot, not the holder
                // itself; kind 2 reads the same slot, so response and failure paths report the
                // same call object.
                val okHttpCall = box.second as CallbackCall<Any?>
                // Cancellation is read when run() executes. A call cancelled after this task was
                // built but before it runs still ends in onFailure.
                when {
                    // A canceled call reports failure with IOException("Canceled") even when a
                    // response is at hand.
                    okHttpCall.delegate.isCanceled() -> call.onFailure(okHttpCall, IOException("Canceled"))
                    else -> call.onResponse(okHttpCall, response)
                }
            }

            // Failure delivery passes the throwable in argument2 to onFailure unchanged, with no
            // cancellation check, unlike kind 1.
            2 -> {
                val box = target as TypedHolder
                val call = argument1 as ResponseCallback<Any?>
                val error = argument2 as Throwable
                call.onFailure(box.second as CallbackCall<Any?>, error)
            }

            3 -> {
                val webView = target as AppWebView
                val callbackName = argument1 as String
                // params must be an ArrayList. joinToString turns each element into text, so a
                // null element becomes the bare word null in the script.
                val params = argument2 as ArrayList<*>
                // Elements are joined with commas and no quoting, so each must already be a script
                // literal; ["1", "'x'"] gives "javascript:cb(1,'x')".
                webView.loadUrl(
                    "javascript:$callbackName(${params.joinToString(",")})",
                )
            }

            4 -> {
                val reporter = target as ArmActiveReporter
                val selector = argument1 as String
                val assignment = argument2 as PersonalizationAssignment
                // The personalization object supplies both the analytics provider and the map of
                // choice ids already logged, so every run sharing it also shares that record of
                // what was logged.
                val personalization = reporter.personalization
                // Without an analytics logger nothing is logged.
                val analytics =
                    (personalization.analyticsProvider as InstanceProvider<*>).get() as AnalyticsLogger?
                        ?: return
                val choices = assignment.personalizationMetadata
                val variants = assignment.configs

                // Both the choice metadata and the configs must be non-empty, and the selector
                // needs an entry with a non-empty choiceId.
                if (choices.length() < 1) return
                if (variants.length() < 1) return

                // The selector's entry in the metadata carries the choiceId, personalizationId,
                // armIndex and group used below. A selector with no object entry ends the run
                // without logging.
                val entry = choices.optJSONObject(selector) ?: return
                val fingerprintId = entry.optString("choiceId")
                if (fingerprintId.isEmpty()) return

                // The map is keyed by selector and holds the last choiceId logged for it. The cast
                // requires the stored map to be mutable.
                val seen = personalization.loggedChoiceIds as MutableMap<String, String>
                // Check-and-set under the map's lock: a choiceId is logged once per selector until
                // it changes, even with concurrent runs.
                val skipLogging =
                    synchronized(seen) {
                        // Example: with seen["s"] = "a", a run with "a" is skipped; a run with "b"
                        // stores "b" and logs; a later run with "a" logs again.
                        if (fingerprintId == seen[selector]) {
                            true
                        } else {
                            seen[selector] = fingerprintId
                            false
                        }
                    }
                if (skipLogging) return

                // The arm value comes from the configs under the same selector. The other fields
                // come from the selector's metadata entry.
                val extras =
                    Bundle().apply {
                        putString("arm_key", selector)
                        putString("arm_value", variants.optString(selector))
                        putString("personalization_id", entry.optString("personalizationId"))
                        // armIndex defaults to -1 when absent.
                        putInt("arm_index", entry.optInt("armIndex", -1))
                        putString("group", entry.optString("group"))
                    }
                (analytics as AnalyticsLoggerImpl).logEvent("fp", "personalization_assignment", extras)

                // The second event carries only the choiceId. Both events are sent after the map
                // was updated, so a failure while logging leaves the choiceId recorded as logged.
                val fingerprint =
                    Bundle().apply { putString("_fpid", fingerprintId) }
                analytics.logEvent("fp", "_fpc", fingerprint)
            }

            5 -> {
                val previewView = target as SurfacePreview
                val request = argument1 as SurfaceRequestData
                val surfaceProvider = argument2 as SurfaceReleaseListener
                // The request handler holds the preview's shared state. The fields set below
                // replace whatever the previous request left there.
                val displayView = previewView.requestHandler

                // Any earlier request is cancelled before the new one is handled.
                displayView.cancelPreviousRequest()
                // The invalidate flag is consumed once: this request is invalidated and completed
                // with null instead of being served.
                if (displayView.needsInvalidate) {
                    displayView.needsInvalidate = false
                    request.invalidate()
                    // The completer is finished with null, so anything waiting on it is released
                    // without a surface.
                    request.completer.set(null)
                } else {
                    // The request and its release listener are kept on the handler so the surface
                    // can be handed over once it exists. wasSurfaceProvided is reset to false for
                    // the new request before tryToComplete is tried.
                    displayView.surfaceRequest = request
                    displayView.releaseListener = surfaceProvider
                    val surfaceSize = request.resolution
                    displayView.targetSize = surfaceSize
                    displayView.wasSurfaceProvided = false
                    // When no surface can be supplied yet, the holder is sized to the requested
                    // resolution and completion waits for the new surface.
                    if (!displayView.tryToComplete()) {
                        z3_2.f("SurfaceViewImpl", "Wait for new Surface creation.")
                        // Example: a 1920x1080 request sets the holder's fixed size to 1920 by
                        // 1080, and completion then depends on the new surface.
                        displayView.owner.surfaceView.getHolder().setFixedSize(
                            surfaceSize.getWidth(),
                            surfaceSize.getHeight(),
                        )
                    }
                }
            }

            6 -> {
                // The billing wrapper is read from the Ref holder at run time, so it may be set
                // after this task is built but must be set before it runs. A null element makes
                // the cast throw, and the catch below sends that to CrashGuard.
                val holder = target as Ref.ObjectRef<*>
                val billingClientVersion = argument1 as BillingClientVersion
                val appContext = argument2 as Context
                // Skipped while CrashGuard flags PurchaseAutoLogger; any throwable goes to
                // CrashGuard instead of propagating.
                if (!CrashGuard.isCrashing(PurchaseAutoLogger::class.java)) {
                    // Only subscription purchases are queried here. The logging task receives the
                    // client version, the context and the value 1.
                    try {
                        (holder.element as BillingWrapper).queryPurchases(
                            PurchaseProductType.SUBS,
                            PurchaseLoggingTask(billingClientVersion, appContext, 1),
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseAutoLogger::class.java, e)
                    }
                }
            }

            7 -> {
                val store = target as BillingBridge
                val listenerClass = store.listenerClass
                val productType = argument1 as PurchaseProductType
                val completionHandler = argument2 as Runnable
                if (!CrashGuard.isCrashing(BillingBridge::class.java)) {
                    try {
                        // The listener type is only known as a Class, so it is implemented with a
                        // dynamic Proxy.
                        val listener =
                            Proxy.newProxyInstance(
                                listenerClass.classLoader,
                                arrayOf<Class<*>>(listenerClass),
                                ListenerInvocationHandler(store, productType, completionHandler),
                            )
                        val clientClass = store.clientClass
                        val queryMethod = store.queryMethod
                        var clientInstance: Any? = null
                        // If the client lookup is skipped or throws, the query is still invoked
                        // with a null instance.
                        if (!CrashGuard.isCrashing(store)) {
                            try {
                                clientInstance = store.clientInstance
                            } catch (e: Throwable) {
                                CrashGuard.handle(store, e)
                            }
                        }
                        // The product type's type value is passed straight to the query method as
                        // its first argument; kind 8 passes a built params object in that place.
                        InternalHelpers.invokeMethod(
                            clientClass,
                            clientInstance,
                            queryMethod,
                            productType.type,
                            listener,
                        )
                    } catch (e: Throwable) {
                        // A throwable anywhere in this branch, including proxy creation and the
                        // reflective call, is recorded against BillingBridge instead of
                        // propagating out of run().
                        CrashGuard.handle(BillingBridge::class.java, e)
                    }
                }
            }

            8 -> {
                // Same flow as kind 7, but for a client whose query method takes a built params
                // object instead of the bare product type.
                val store = target as QueryParamsBillingBridge
                val listenerClass = store.listenerClass
                val productType = argument1 as PurchaseProductType
                val completionHandler = argument2 as Runnable
                if (!CrashGuard.isCrashing(QueryParamsBillingBridge::class.java)) {
                    try {
                        // ArgsInvocationHandler receives the product type and the completion
                        // handler as one array, in that order.
                        val listener =
                            Proxy.newProxyInstance(
                                listenerClass.classLoader,
                                arrayOf<Class<*>>(listenerClass),
                                ArgsInvocationHandler(store, arrayOf<Any?>(productType, completionHandler)),
                            )
                        val clientClass = store.clientClass
                        val queryMethod = store.queryMethod
                        // Unlike kind 7, the instance is computed as an expression, so a skipped
                        // or failed lookup yields null directly.
                        val clientInstance: Any? =
                            if (!CrashGuard.isCrashing(store)) {
                                try {
                                    store.clientInstance
                                } catch (e: Throwable) {
                                    CrashGuard.handle(store, e)
                                    null
                                }
                            } else {
                                null
                            }
                        // If building the params is skipped or throws, null params are passed to
                        // the query method.
                        val paramsBuilderClass = store.paramsBuilderClass
                        var queryParams: Any? = null
                        if (!CrashGuard.isCrashing(store)) {
                            // The calls run innermost first. newBuilder is invoked on paramsClass
                            // with a null instance, its result is the receiver of setProductType,
                            // and that result is the receiver of build. A throw at any step leaves
                            // queryParams null.
                            try {
                                // newBuilder().setProductType(type).build()
                                queryParams =
                                    InternalHelpers.invokeMethod(
                                        paramsBuilderClass,
                                        InternalHelpers.invokeMethod(
                                            paramsBuilderClass,
                                            InternalHelpers.invokeMethod(store.paramsClass, null, store.newBuilderMethod),
                                            store.setProductTypeMethod,
                                            productType.type,
                                        ),
                                        store.buildMethod,
                                    )
                            } catch (e: Throwable) {
                                CrashGuard.handle(store, e)
                            }
                        }
                        InternalHelpers.invokeMethod(
                            clientClass,
                            clientInstance,
                            queryMethod,
                            queryParams,
                            listener,
                        )
                    } catch (e: Throwable) {
                        CrashGuard.handle(QueryParamsBillingBridge::class.java, e)
                    }
                }
            }

            9 -> {
                val contextHolder = target as ContextHolder
                val executor = argument1 as Executor
                // Adding a listener that is already registered keeps one entry in the set and
                // overwrites its executor in the map, so the latest executor wins.
                val listener = argument2 as FrameCaptureCallback
                // The callback set and the executor map are updated together so every listener has
                // an executor.
                val state = contextHolder.captureCallbacks
                (state.callbacks as HashSet<Any?>).add(listener)
                (state.executors as ArrayMap<Any?, Any?>)[listener] = executor
            }

            else -> {
                // The completer belongs to the caller. This branch either fails it or stores it as
                // the running one, and never completes it successfully itself.
                val handler = target as MeteringControl
                val currentCompleter = argument1 as FutureCompleter
                val request = argument2 as MeteringAction
                // An inactive camera fails the request at once.
                if (!handler.isActive) {
                    currentCompleter.setException(DefinitionException("Camera is not active.", 0))
                } else {
                    // The same crop region bounds all three metering computations below.
                    val rect = handler.cameraControl.zoomControl.zoomImpl.getCropSensorRegion()
                    // Falls back to the crop region's shape; a 4000x3000 region gives 4/3.
                    val ratio: Rational =
                        handler.previewAspectRatio
                            ?: handler.cameraControl.zoomControl.zoomImpl.getCropSensorRegion()
                                .let { r -> Rational(r.width(), r.height()) }

                    // Each list is computed with the camera's limit for its own mode, read from
                    // the characteristics and taken as 0 when the characteristic is absent.
                    val validAfPoints =
                        handler.getMeteringRectangles(
                            request.afPoints as List<*>,
                            (handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                            ratio,
                            rect,
                            1,
                        )
                    val validAePoints =
                        handler.getMeteringRectangles(
                            request.aePoints as List<*>,
                            (handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                            ratio,
                            rect,
                            2,
                        )
                    val validAwbPoints =
                        handler.getMeteringRectangles(
                            request.awbPoints as List<*>,
                            (handler.cameraControl.characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                            ratio,
                            rect,
                            4,
                        )
                    // At least one of AF, AE or AWB must yield a rectangle, or the request fails.
                    if (validAfPoints.isEmpty() && validAePoints.isEmpty() && validAwbPoints.isEmpty()) {
                        currentCompleter.setException(
                            IllegalArgumentException(
                                "None of the specified AF/AE/AWB MeteringPoints is supported on this camera.",
                            ),
                        )
                    } else {
                        (handler.cameraControl.sessionCallback.listeners as HashSet<Any?>).remove(handler.sessionUpdateListener)
                        // A request still running is failed before the new completer replaces it.
                        handler.runningCompleter?.let { previousCompleter ->
                            previousCompleter.setException(
                                DefinitionException("Cancelled by another startFocusAndMetering()", 0),
                            )
                            handler.runningCompleter = null
                        }
                        (handler.cameraControl.sessionCallback.listeners as HashSet<Any?>).remove(null)
                        handler.autoCancelFuture?.let { previousFuture ->
                            previousFuture.cancel(true)
                            handler.autoCancelFuture = null
                        }
                        // From here the new completer is the running one, so a later request fails
                        // it the same way this request failed the previous one.
                        handler.runningCompleter = currentCompleter

                        val afRegions =
                            validAfPoints
                                .toTypedArray()
                        val aeRegions =
                            validAePoints
                                .toTypedArray()
                        val awbRegions =
                            validAwbPoints
                                .toTypedArray()
                        val scheduler = handler.scheduler
                        val control = handler.cameraControl
                        (control.sessionCallback.listeners as HashSet<Any?>).remove(handler.sessionUpdateListener)
                        handler.autoCancelFuture?.let { existingFuture ->
                            existingFuture.cancel(true)
                            handler.autoCancelFuture = null
                        }
                        handler.timeoutFuture?.let { cancellationFuture ->
                            cancellationFuture.cancel(true)
                            handler.timeoutFuture = null
                        }

                        // The new region arrays replace the previous request's arrays on the
                        // handler, even when some of them are empty.
                        handler.afRects = afRegions
                        handler.aeRects = aeRegions
                        handler.awbRects = awbRegions

                        val now: Long
                        when {
                            // An AF trigger is sent only when AF regions exist; otherwise focus
                            // counts as already completed.
                            afRegions.size > 0 -> {
                                handler.isAutoFocusTriggered = true
                                handler.isFocusCompleted = false
                                // The Long returned by the session update is kept as now in both
                                // branches and handed to FocusResultListener below.
                                now = control.submitSessionUpdate()
                                // The trigger request is submitted only if the camera is still
                                // active.
                                if (handler.isActive) {
                                    val partialConfig =
                                        CaptureRequestBuilder().apply {
                                            templateType = handler.template
                                            useRepeating = true
                                            // The trigger request sets only two options: the AF
                                            // trigger, and an AE mode that getSupportedAeMode
                                            // picks from the camera's characteristics for the
                                            // value 1, inserted at a required high priority.
                                            val createAeAfBuilder =
                                                MutableOptions.create().apply {
                                                    // Value 1 is CONTROL_AF_TRIGGER_START.
                                                    insertOption(CaptureOptions.optionFor(CaptureRequest.CONTROL_AF_TRIGGER), 1)
                                                    insertOptionWithPriority(
                                                        CaptureOptions.optionFor(CaptureRequest.CONTROL_AE_MODE),
                                                        OptionPriorityLevel.HIGH_PRIORITY_REQUIRED,
                                                        ContextHolder.getSupportedAeMode(handler.cameraControl.characteristics, 1),
                                                    )
                                                }
                                            addImplementationOptions(CaptureOptions(ReadOnlyOptions.from(createAeAfBuilder), 11))
                                            addCameraCaptureCallback(FocusCaptureCallback())
                                        }
                                    // The built trigger request is submitted as a list of one.
                                    handler.cameraControl.submitCaptureRequests(Collections.singletonList(partialConfig.build()))
                                }
                            }

                            else -> {
                                // Without AF regions no trigger request is built, but the session
                                // update is still submitted.
                                handler.isAutoFocusTriggered = false
                                handler.isFocusCompleted = true
                                now = control.submitSessionUpdate()
                            }
                        }
                        handler.focusResult = 0
                        val isAfAutoMode = control.getSupportedAfMode(1) == 1
                        // The listener receives the handler, whether getSupportedAfMode(1)
                        // returned 1, and the session update's value. It is stored in
                        // sessionUpdateListener so the next request can remove it.
                        val resultListener = FocusResultListener(handler, isAfAutoMode, now)
                        handler.sessionUpdateListener = resultListener
                        control.addSessionUpdateListener(resultListener)
                        // Each run gets a new id; the scheduled tasks carry it so they can be
                        // matched to this run.
                        handler.runId += 1L
                        val currentRunId = handler.runId
                        // The 5000 ms timeout is always scheduled; auto-cancel only for a positive
                        // duration, so 0 or less disables it.
                        val timeoutNormal =
                            scheduler.schedule(
                                MeteringTask(
                                    handler,
                                    currentRunId,
                                    2,
                                ),
                                5000L,
                                TimeUnit.MILLISECONDS,
                            )
                        // The future is stored so that the next request cancels it before
                        // scheduling its own.
                        handler.timeoutFuture = timeoutNormal
                        val delayMs = request.autoCancelDurationMs
                        // Example: autoCancelDurationMs of 3000 schedules an auto-cancel task at
                        // 3000 ms beside the timeout at 5000 ms. A value of 0 leaves
                        // autoCancelFuture null, as it was cleared above.
                        if (delayMs > 0L) {
                            handler.autoCancelFuture =
                                scheduler.schedule(
                                    MeteringTask(
                                        handler,
                                        currentRunId,
                                        3,
                                    ),
                                    delayMs,
                                    TimeUnit.MILLISECONDS,
                                )
                        }
                    }
                }
            }
        }
    }
}
