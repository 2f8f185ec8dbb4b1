/*
 * Routes each broadcast to one of several handlers, chosen by the kind fixed at construction, and
 * casts target to the type that handler needs. Kind 0 logs analytics events and is the only kind
 * finalize unregisters. Kind 3 serves measurement notifications for an AppRuntime. Kinds 1, 2 and
 * 4 to 7 forward to an executor, a listener, a menu, custom-tab activities or a profile cache, and
 * any other kind drives a charging, battery or storage tracker. If a kind is paired with a target
 * of the wrong type, it fails with ClassCastException when a broadcast arrives.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.bridge.AbstractMenuReceiver
import app.bridge2.TaggedHolder
import app.broadcast.LocalBroadcasts
import app.cache.CacheEditor
import app.crash.CrashReporter
import app.events.EventLogger
import app.fonts.AppRuntime
import app.fonts.Flags
import app.logging.DebugLog
import app.monitor.BroadcastParser
import app.monitor.BroadcastReceivedEvent
import app.state.StateSource
import app.svg.ProfileInfo
import app.svg.SdkCore
import app.tasks.TaskDispatcher
import app.tasks.TaskHolder
import app.trackers.BatteryTracker
import app.trackers.ChargingTracker
import app.trackers.ReceiverTracker
import app.trackers.StorageTracker
import com.bumptech.glide.n
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.android.gms.internal.measurement.s8_2

// Shared receiver; [kind] selects which handler runs for a broadcast.
class EventReceiver(
    val target: Any,
    val kind: Int,
) : BroadcastReceiver() {
    /**
     * Acts only for kind 0, whose target is a Context. It detaches this receiver from the local
     * broadcast manager, does nothing while CrashReporter tracks this instance, and passes any
     * failure to CrashReporter instead of letting it escape.
     */
    fun finalize() {
        if (kind == 0) {
            if (CrashReporter.isTracked(this)) return else try {
                if (CrashReporter.isTracked(this)) return else try {
                    LocalBroadcasts.getInstance(target as Context).unregisterReceiver(this)
                } catch (e: Throwable) {
                    CrashReporter.report(
                        this,
                        e
                    )
                }
            } catch (e: Throwable) {
                CrashReporter.report(this, e)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            // Kind 0 does nothing while CrashReporter tracks this receiver, and any exception in
            // the block, including a failed cast below, is reported rather than thrown.
            0 -> if (CrashReporter.isTracked(this)) return else try {
                val eventLogger = EventLogger(
                    context,
                    null
                )
                // A missing event_name extra still produces a name, because Kotlin string
                // concatenation turns null into "null", giving "bf_null".
                val eventName = "bf_" + intent?.getStringExtra("event_name")
                val eventArgs = intent?.getBundleExtra("event_args")
                val parameters = Bundle()
                // Stays null when there is no event_args bundle, so the loop is skipped and an
                // empty Bundle is logged.
                var keyIterator: Iterator<String>? = null
                if (eventArgs != null) {
                    keyIterator = eventArgs.keySet().iterator()
                }
                if (keyIterator != null) {
                    while (keyIterator!!.hasNext()) {
                        val key = keyIterator!!.next()
                        // Replace disallowed characters, then trim leading and trailing spaces and dashes
                        val cleanedKey =
                            key.replace("[^0-9a-zA-Z _-]".toRegex(), "-")
                                .replace("^[ -]*".toRegex(), "")
                                .replace("[ -]*$".toRegex(), "")
                        // Example: the key "  my.key! " becomes "  my-key- " and then "my-key".
                        // Two keys that clean to the same string overwrite each other, and the
                        // later one in iteration order wins. A value that is not a String fails
                        // the cast, and the catch below reports it, so the whole event is dropped.
                        parameters.putString(
                            cleanedKey,
                            eventArgs!![key] as String?
                        )
                    }
                }
                // The parameters are built even when logging is off; only the logEvent call is
                // gated.
                if (SdkCore.isLoggingEnabled()) {
                    eventLogger.logEvent(parameters, eventName)
                }
            } catch (e: Throwable) {
                CrashReporter.report(this, e)
            }

            1 -> {
                val callerContext: Context? = context
                // Kind 1 does no work on the broadcast itself. It wraps this receiver and the
                // context in a TaskDispatcher tagged 2 and hands it to the target's executor, and
                // the intent is not passed along.
                val taskRunnable =
                    TaskDispatcher(2, this@EventReceiver, callerContext)
                (target as TaskHolder).executor.execute(taskRunnable)
            }

            // Ignores the sticky value the system replays at registration, so the listener only
            // sees broadcasts sent afterwards.
            2 -> if (isInitialStickyBroadcast) return else {
                val broadcastReceivedListener = target as BroadcastReceivedEvent
                // The parser gets the listener's own source and holder, so the listener must
                // expose a StateSource and a TaggedHolder or the casts throw.
                broadcastReceivedListener.update(
                    BroadcastParser.parse(
                        context,
                        intent,
                        broadcastReceivedListener.source as StateSource,
                        broadcastReceivedListener.holder as TaggedHolder
                    )
                )
            }

            3 -> {
                (this.target as AppRuntime).let {
                    // A null intent, a null action and an unrecognized action each end in a
                    // warning with no scheduled work, and the logger passes checkInitialized
                    // before every use.
                    if (intent == null) {
                        val logger = it.logger
                        AppRuntime.checkInitialized(logger)
                        logger.warn.log("App receiver called with null intent")
                    } else {
                        val action = intent.action
                        if (action == null) {
                            val logger = it.logger
                            AppRuntime.checkInitialized(logger)
                            logger.warn.log("App receiver called with null action")
                        } else {
                            when (action) {
                                "com.google.android.gms.measurement.BATCHES_AVAILABLE" -> {
                                    val logger = it.logger
                                    AppRuntime.checkInitialized(logger)
                                    logger.verbose.log("[sgtm] App Receiver notified batches are available")
                                    val scheduler = it.scheduler
                                    AppRuntime.checkInitialized(scheduler)
                                    // Posts the work to the runtime's scheduler instead of doing
                                    // it inside onReceive; this branch builds the task from the
                                    // receiver, while the trigger branch builds it from the
                                    // runtime.
                                    scheduler.post(n(this@EventReceiver, 12))
                                }

                                "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                    s8_2.a()
                                    // Trigger notifications are acted on only when the
                                    // triggerNotifications flag is enabled; otherwise the
                                    // broadcast is dropped without logging.
                                    if (!it.config.isEnabled(
                                            null as String?,
                                            Flags.triggerNotifications
                                        )
                                    ) {
                                        return
                                    } else {
                                        val logger = it.logger
                                        AppRuntime.checkInitialized(logger)
                                        logger.verbose.log("App receiver notified triggers are available")
                                        val scheduler = it.scheduler
                                        AppRuntime.checkInitialized(scheduler)
                                        scheduler.post(n(it, 13))
                                    }
                                }

                                else -> {
                                    val logger = it.logger
                                    AppRuntime.checkInitialized(logger)
                                    logger.warn.log("App receiver called with unknown action")
                                }
                            }
                        }
                    }
                }
            }

            // Kinds 4 and 5 ignore the intent entirely and act on any broadcast they receive.
            4 -> (this.target as AbstractMenuReceiver).onClear()

            5 -> (this.target as CustomTabActivity).finish()

            6 -> (this.target as CustomTabMainActivity).let {
                // Relaunches the custom-tab activity with the refresh action and copies the URL
                // extra; a null incoming intent or a missing extra puts a null URL.
                val refreshIntent =
                    Intent(it, CustomTabMainActivity::class.java)
                refreshIntent.setAction("CustomTabMainActivity.action_refresh")
                refreshIntent.putExtra(
                    "CustomTabMainActivity.extra_url",
                    intent?.getStringExtra("CustomTabMainActivity.extra_url")
                )
                refreshIntent.addFlags(603979776)
                it.startActivity(refreshIntent)
            }

            7 -> {
                // Only profile-change broadcasts are handled; a null intent or any other action is
                // ignored.
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent?.action) {
                    val oldProfile =
                        intent.getParcelableExtra<ProfileInfo>("com.facebook.sdk.EXTRA_OLD_PROFILE")
                    val newProfile =
                        intent.getParcelableExtra<ProfileInfo>("com.facebook.sdk.EXTRA_NEW_PROFILE")
                    (target as CacheEditor).let {
                        // A null new profile invokes the store callback with true, while a
                        // non-null one changes nothing here.
                        if (newProfile == null) {
                            it.store.invoke(true)
                        }
                        // While closed is set, the owner receiver is unregistered once and the
                        // flag is cleared, so later profile broadcasts skip this step.
                        if (it.closed) {
                            it.state.unregisterReceiver(it.owner as EventReceiver)
                            it.closed = false
                        }
                    }
                }
            }

            else -> {
                // Every remaining kind expects a ReceiverTracker, whose own kind selects charging
                // (0), battery (1) or storage (any other value) handling.
                val tracker = target as ReceiverTracker
                when (tracker.kind) {
                    0 -> {
                        if (intent?.action == null) {
                            return
                        } else {
                            val logger = DebugLog.get()
                            val tag = ChargingTracker.TAG
                            logger.debug(
                                tag,
                                "Received ${intent.action}"
                            )
                            // Connected and charging both mean true, and disconnected and
                            // discharging both mean false; any other action is only logged.
                            when (intent.action) {
                                "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                    tracker.setState(true)
                                }

                                "android.os.action.CHARGING" -> {
                                    tracker.setState(true)
                                }

                                "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                                    tracker.setState(false)
                                }

                                "android.os.action.DISCHARGING" -> {
                                    tracker.setState(false)
                                }
                            }
                        }
                    }

                    1 -> {
                        if (intent?.action == null) {
                            return
                        }
                        val logger = DebugLog.get()
                        val tag = BatteryTracker.TAG
                        logger.debug(tag, "Received ${intent.action}")
                        val action = intent.action
                        if (action != null) {
                            // Low battery sets false and okay sets true; other actions leave the
                            // state unchanged.
                            when (action) {
                                "android.intent.action.BATTERY_LOW" -> tracker.setState(false)
                                "android.intent.action.BATTERY_OKAY" -> tracker.setState(true)
                            }
                        }
                    }

                    else -> {
                        if (intent?.action == null) {
                            return
                        }
                        val logger = DebugLog.get()
                        val tag = StorageTracker.TAG
                        logger.debug(
                            tag,
                            "Received ${intent.action}"
                        )
                        val action = intent.action
                        if (action != null) {
                            // Low storage sets false and storage OK sets true; the log line above
                            // is written for every action.
                            when (action) {
                                "android.intent.action.DEVICE_STORAGE_LOW" -> {
                                    tracker.setState(false)
                                }

                                "android.intent.action.DEVICE_STORAGE_OK" -> {
                                    tracker.setState(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds kind 0 to the application context rather than the caller's context, which lets
     * finalize cast target to Context.
     */
    constructor(
        context: Context,
    ) : this(
        context.applicationContext, 0
    )

    /**
     * Builds a kind 3 receiver for an AppRuntime target.
     */
    constructor(appRuntime: AppRuntime) : this(appRuntime, 3)

    companion object {
        // Mutable shared instance, which getInstance returns as is.
        var sInstance: EventReceiver? = null

        @JvmStatic
        fun getInstance(): EventReceiver? {
            var eventReceiver: EventReceiver? = null
            // Returns null without reading sInstance while CrashReporter tracks the class; a
            // failure during the read is reported and also yields null.
            if (CrashReporter.isTracked(EventReceiver::class.java))
                return eventReceiver
            try {
                eventReceiver = sInstance
                return eventReceiver
            } catch (e: Throwable) {
                CrashReporter.report(
                    EventReceiver::class.java,
                    e
                )
                return eventReceiver
            }
        }
    }
}
