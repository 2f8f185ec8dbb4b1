/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a kind number
 * and a target object, and each call to run casts target to the type that kind expects and
 * performs that one action. Most kinds just call a single method on the target. A few carry more
 * logic: updating a meter's state when the network type changes, dispatching lifecycle pause and
 * stop events, writing a string queue to SharedPreferences, and delivering a message whose finally
 * step always runs. Kind and target must match, since a mismatched target fails with
 * ClassCastException when run executes.
 */
@file:Suppress("UNCHECKED_CAST")

package app.home.sections

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.ActionMode
import android.view.View
import androidx.lifecycle.s1_2
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AFLogger
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.mapbox.common.module.cronet.CronetRequestDetail
import com.mapbox.maps.NativeMapImpl
import com.mapbox.maps.renderer.FpsManager
import com.mobile.whitelabel.base.adapters.BaseAdapter
import java.lang.ref.Reference
import java.util.ArrayDeque
import java.util.Locale

// Runs one of several posted tasks; kind selects which one.
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run. 24 is set by the message constructor, and any value not listed
     * from 0 to 28 runs the last branch.
     */
    @JvmField
    val kind: Int

    /**
     * Object the chosen action works on. Its runtime type must be the one that the kind's branch
     * casts to.
     */
    @JvmField
    val target: Any?

    constructor(owner: e8.l0_2?, message: e8.f1_2) {
        // This constructor ignores owner and always runs the message-delivery branch.
        this.kind = 24
        this.target = message
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun run() {
        when (kind) {
            0 -> (target as RecyclerView).h0(0)
            1 -> {
                val task = target as a70.d_2
                val pdfView: PDFView = task.b
                val pageNumber = task.d
                val offsetX = task.e
                val offsetY = task.f
                val scale = task.g
                pdfView.k(pageNumber)
                pdfView.y = offsetX
                pdfView.n(offsetY, scale)
            }
            2 -> {
                val listener = target as a8.v_2
                // The holder is read through a reference that may already be cleared, in which
                // case nothing happens.
                val meterHolder = listener.a.get() as o8.f_2?
                if (meterHolder != null) {
                    val networkType = listener.c.b()
                    val meter = meterHolder.a
                    // All meter fields are read and written while holding the meter's monitor, so
                    // other code that synchronizes on the same meter never sees a half-done
                    // update.
                    synchronized(meter) {
                        val currentType = meter.n
                        // Acts only when n is 0 or e is set, and the type differs from n or o is
                        // still null. For example, n=0 with networkType=2 updates, while n=2 with
                        // networkType=2 and o already set does nothing.
                        if ((currentType == 0 || meter.e) && (currentType != networkType || meter.o == null)) {
                            meter.n = networkType
                            // Types 0, 1 and 8 only record n; every other type also fills o if it
                            // is missing and restarts sampling.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.o == null) {
                                    val context: Context? = meter.a
                                    val telephonyManager = context?.getSystemService("phone") as TelephonyManager?
                                    val networkCountryIso = telephonyManager?.networkCountryIso
                                    // The country comes from the telephony network ISO when that
                                    // is available and non-empty, otherwise from the default
                                    // locale. Either value is passed through E.
                                    val countryCode = if (telephonyManager != null && !TextUtils.isEmpty(networkCountryIso)) {
                                        k0.f_2.E(networkCountryIso)
                                    } else {
                                        k0.f_2.E(Locale.getDefault().country)
                                    }
                                    meter.o = countryCode
                                }
                                meter.l = meter.a(networkType)
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // The time since h is used only when g is positive, and it is cast
                                // to int. For example, h=1000 and now=4500 give 3500.
                                val sampleElapsed = if (meter.g > 0) (elapsedRealtime - meter.h).toInt() else 0
                                meter.b(meter.i, sampleElapsed, meter.l)
                                meter.h = elapsedRealtime
                                // After the sample is reported, h takes the current time, the
                                // counters i, k and j drop to zero, and the percentile list is
                                // cleared with c=-1 and d=e=0.
                                meter.i = 0L
                                meter.k = 0L
                                meter.j = 0L
                                val percentile = meter.f
                                percentile.a.clear()
                                percentile.c = -1
                                percentile.d = 0
                                percentile.e = 0
                            }
                        }
                    }
                }
            }
            3 -> {
                val thread = target as aa0.a_2
                thread.name
            }
            4 -> {
                val owner = target as androidx.lifecycle.z0_2
                val registry = owner.f
                // ON_PAUSE is sent only when b is 0, which also sets c. ON_STOP then needs a equal
                // to 0 and c set, and d is set true once it is sent.
                if (owner.b == 0) {
                    owner.c = true
                    registry.f(androidx.lifecycle.t_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    registry.f(androidx.lifecycle.t_2.ON_STOP)
                    owner.d = true
                }
            }
            5 -> BaseAdapter.a(target as BaseAdapter)
            6 -> {
                val actionMode: ActionMode? = (target as c2.g_2).h
                // Does nothing when no action mode is held.
                actionMode?.finish()
            }
            7 -> (target as ca.e_2).d(false)
            8 -> (target as ca.r_2).s()
            9 -> (target as PlayerView).invalidate()
            10 -> {
                val indexer = target as cg.f_2
                val activityRef: Reference<*> = indexer.a
                // Skips all work when jg.a_2.b returns true for the class. Exceptions inside are
                // swallowed, while any other Throwable is passed to jg.a_2.a with the class.
                if (!jg.a_2.b(cg.f_2::class.java)) {
                    try {
                        try {
                            val rootView: View? = yf.d_2.q(activityRef.get() as Activity?)
                            // The activity is read from the reference again, and both values must
                            // be non-null because the reference may have been cleared.
                            val activity = activityRef.get() as Activity?
                            if (rootView != null && activity != null) {
                                for (view in cg.c_2.a(rootView) as ArrayList<View>) {
                                    if (qf.f_2.a(view)) {
                                        continue
                                    }
                                    val text = cg.c_2.d(view)
                                    // Only views whose text has 1 to 300 characters are passed on,
                                    // together with the activity's local class name.
                                    if (text.length > 0 && text.length <= 300) {
                                        val localClassName = activity.localClassName
                                        cg.a_2.b(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                            // indexing failures are ignored
                        }
                    } catch (error: Throwable) {
                        jg.a_2.a(cg.f_2::class.java, error)
                    }
                }
            }
            11 -> (target as CarouselLayoutManager).A0()
            12 -> AFLogger.b(target as Function1<Any?, Any?>)
            13 -> MaterialButton.a(target as MaterialButton)
            14 -> {
                val queue = target as s1_2
                // Holds the deque's lock while joining its entries. Each entry is followed by the
                // separator d, so [a, b] with separator "," is stored as "a,b,".
                synchronized(queue.e as ArrayDeque<*>) {
                    val editor = (queue.b as SharedPreferences).edit()
                    val key = queue.c as String
                    val builder = StringBuilder()
                    for (entry in queue.e as ArrayDeque<String>) {
                        builder.append(entry)
                        builder.append(queue.d as String)
                    }
                    // commit writes synchronously, and it still runs inside the lock.
                    editor.putString(key, builder.toString()).commit()
                }
            }
            15 -> {
                val pending = target as com.google.firebase.messaging.j0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + pending.a.action + " finishing."
                )
                // Completes the pending task with a null result after logging the intent's action.
                pending.b.trySetResult(null)
            }
            16 -> CronetRequestDetail.a(target as CronetRequestDetail)
            17 -> NativeMapImpl.a(target as NativeMapImpl)
            18 -> FpsManager.a(target as FpsManager)
            19 -> {
                val holder = target as e.i_2
                // The stored task runs at most once per assignment. The field is cleared only
                // after run returns, and a null field means there is nothing to do.
                val pendingTask = holder.b
                if (pendingTask != null) {
                    pendingTask.run()
                    holder.b = null
                }
            }
            20 -> e.l_2.a(target as e.l_2)
            21 -> {
                val receiverHolder = target as ce.c_2
                (receiverHolder.b as Context).unregisterReceiver(receiverHolder.c as e8.a_2)
            }
            22 -> {
                val receiver = target as e8.a_2
                if (receiver.c.a) {
                    receiver.a.a.T1(3, false)
                }
            }
            23 -> {
                val renderer = target as e8.d0_2
                val dispatcher = renderer.P0
                val context = renderer.f
                // A new audio session id is generated and stored in f before the event is built.
                // The event is posted only while the handler's looper thread is alive, so it is
                // dropped after that thread ends.
                val audioSessionId = y7.c_2.h(context).generateAudioSessionId()
                dispatcher.f = audioSessionId
                val event = a8.b_2(dispatcher, audioSessionId, 0)
                val handler = dispatcher.c as a8.c0_2
                if (handler.a.looper.thread.isAlive) {
                    handler.c(event)
                }
            }
            24 -> {
                val message = target as e8.f1_2
                try {
                    // The empty synchronized block waits for any thread that currently holds the
                    // message's monitor before delivery starts.
                    synchronized(message) {}
                    try {
                        message.a.b(message.c, message.d)
                    } finally {
                        // The call with true runs whether or not delivery throws.
                        message.a(true)
                    }
                } catch (error: e8.m) {
                    // An e8.m failure is logged and rethrown wrapped in RuntimeException, so it
                    // propagates out of run.
                    a8.a_2.p("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }
            25 -> eg.n.g(target as eg.n)
            26 -> {
                val request = target as eg.q_2
                request.a.d(eg.r_2.b(request.b))
            }
            27 -> {
                val future = target as f0.d_2
                // The completer is called with null once and then cleared, so a second run does
                // nothing.
                val completer = future.g
                if (completer != null) {
                    completer.a(null)
                    future.g = null
                }
            }
            28 -> {
                val collector = target as f8.g_2
                collector.M(collector.H(), 1028, f8.c_2(12))
                collector.f.d()
            }
            else -> {
                // Every kind not matched above, including negative values and values over 28,
                // treats target as this session type.
                val session = target as g0.m0_2
                // Under the D0 lock, F0 is cleared and any pending E0 is taken and nulled before f
                // receives it, so f never gets the same pending value twice.
                synchronized(session.D0) {
                    session.F0 = null
                    val pending = session.E0
                    if (pending != null) {
                        session.E0 = null
                        session.f(pending)
                    }
                }
            }
        }
    }
}
