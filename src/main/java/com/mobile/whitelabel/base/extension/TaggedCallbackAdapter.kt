/*
 * Gathers many unrelated callback interfaces into one class whose only state is the immutable kind
 * set at construction. The value, invoke, inset, easing and fraud-flag callbacks branch on kind,
 * and the rest behave the same for every kind. Arguments arrive untyped and are cast to the type
 * the chosen branch expects, so a value of the wrong type throws a cast exception.
 */
package com.mobile.whitelabel.base.extension

import android.util.Log
import android.view.View
import androidx.fragment.app.i0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.mapbox.bindgen.Expected
import com.mapbox.common.geofencing.GeofencingError
import com.mapbox.common.geofencing.GeofencingUtilsUserConsentResponseCallback
import com.mapbox.maps.MapboxLogger
import com.stripe.android.PaymentsFraudDetectionDataRepositoryFactoryKt
import com.stripe.android.core.exception.StripeException
import com.stripe.android.core.frauddetection.FraudDetectionEnabledProvider
import com.stripe.android.core.frauddetection.FraudDetectionErrorReporter
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.financialconnections.utils.FinancialConnectionsFraudDetectionRepositoryFactoryKt
import easing.EasingFunction
import errors.ZipHelper
import events.ChatViewModelHolder
import events.EventListener
import functions.ValueFunction
import insets.InsetsListener
import insets.ViewInsets
import listeners.EventHandler
import logging.Logger
import media.ChatUpdateType
import media.ChatViewModel
import media.MediaCallback
import playback.ChatLoader
import playback.CheckoutViewModel
import playback.PlaybackObserver
import reports.EnqueuedReport
import support.TypedAction

class TaggedCallbackAdapter(
    val kind: Int,
) : ValueFunction,
    InsetsListener,
    FraudDetectionEnabledProvider,
    FraudDetectionErrorReporter,
    TypedAction,
    EventHandler,
    MediaCallback,
    ChatUpdateType,
    Continuation<Any, Any>,
    GeofencingUtilsUserConsentResponseCallback,
    EasingFunction {

    /**
     * The owner argument is discarded; only kind is kept, so two adapters with the same kind
     * behave identically.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Kind 8 only checks that value is a List, throwing if it is not, and always yields
            // null.
            8 -> {
                value as List<*>
                null
            }

            else -> {
                // Every other kind, including unknown ones, requires a ChatViewModel and wraps it
                // in a new holder on each call.
                ChatViewModelHolder(value as ChatViewModel)
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            11 -> {
                val viewModel = value as CheckoutViewModel
                val error = i0_2("Player release timed out.")
                viewModel.e(
                    ZipHelper(
                        2,
                        error,
                        1003
                    )
                )
            }

            13 -> {
                val viewModel = value as CheckoutViewModel
                viewModel.n()
            }

            // These kinds, like all unlisted ones, do nothing beyond the cast, so their only
            // effect is throwing when value is null or not an EventListener.
            19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> {
                (value as EventListener).javaClass
            }

            else -> {
                (value as EventListener).javaClass
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: ViewInsets): ViewInsets {
        return when (kind) {
            // Kind 1 uses applyWindowInsets; every other kind returns the result of
            // FinancialConnectionsSheetLiteActivity.g.
            1 -> applyWindowInsets(v, insets)
            else -> FinancialConnectionsSheetLiteActivity.g(v, insets)
        }
    }

    override fun bounceEase(f: Float): Float {
        // Any kind other than 16 is the identity curve and returns f unchanged.
        when (kind) {
            // Kind 16 is a four-segment bounce-out curve, each segment 7.5625·t² plus an offset.
            // For example, f = 0.5 falls in the second segment: t = −0.04545456 and 7.5625·t² ≈
            // 0.015625, giving 0.765625. At f = 1, the result is 0.015625 + 0.984375 = 1.0.
            16 -> {
                return when {
                    f < 0.36363637f -> 7.5625f * f * f
                    f < 0.72727275f -> {
                        val t = f - 0.54545456f
                        7.5625f * t * t + 0.75f
                    }

                    f < 0.90909094f -> {
                        val t2 = f - 0.8181818f
                        7.5625f * t2 * t2 + 0.9375f
                    }

                    else -> {
                        val t3 = f - 0.95454544f
                        7.5625f * t3 * t3 + 0.984375f
                    }
                }
            }

            else -> return f
        }
    }

    override fun provideFraudDetectionEnabled(): Boolean {
        return when (kind) {
            2 -> PaymentsFraudDetectionDataRepositoryFactoryKt.a()
            else -> FinancialConnectionsFraudDetectionRepositoryFactoryKt.a()
        }
    }

    override fun reportFraudDetectionError(e1: StripeException) {
        FinancialConnectionsFraudDetectionRepositoryFactoryKt.b(e1)
    }

    /**
     * Returns true whenever the report was enqueued, even if deleting its file then fails, and
     * false only when the task itself failed.
     */
    override fun then(task: Task<Any>): Any {
        return if (task.isSuccessful) {
            val result = task.result as EnqueuedReport
            val instanceId = result.instanceId
            Logger.instance.debug("Crashlytics report successfully enqueued to DataTransport: $instanceId")
            val f = result.reportFile
            // The file is deleted only after enqueueing succeeds, and a failed delete is logged as
            // a warning.
            val delete = f.delete()
            if (delete) Logger.instance.debug("Deleted report file: ${f.path}") else Logger.instance.warn(
                "Crashlytics could not delete report file: ${f.path}",
                null as Throwable?
            )
            true
        } else {
            Log.w(
                "FirebaseCrashlytics",
                "Crashlytics report could not be enqueued to DataTransport",
                task.exception
            )
            false
        }
    }

    /**
     * Ignores kind: store must be a CheckoutViewModel, and the observer is wrapped in a new
     * ChatLoader before being passed to k.
     */
    override fun addListener(store: Any, observer: PlaybackObserver) {
        (store as CheckoutViewModel).k(ChatLoader(observer))
    }

    /**
     * A successful result carries no error, so nothing is logged; only a failure emits a warning
     * naming the error type.
     */
    override fun run(result: Expected<*, *>) {
        val error = (result.error as GeofencingError?)

        if (error != null) {
            MapboxLogger.logW("GeofencingConsent", "Unable to set user consent: ${error.type}")
        }
    }
}
