/*
 * Implements many unrelated interfaces around one untyped delegate, casting that delegate to
 * whatever type each method needs. An instance therefore supports only the methods that match the
 * object it was built with; any other method fails its cast with ClassCastException. The
 * constructors choose the delegate: a fling model scaled by screen density, velocity bounds or a
 * security provider setting chosen by a kind code, or any object passed in. getInstance lazily
 * builds one shared instance backed by loaded storage. The session methods share the runtime's
 * preferences and pass a session flag between onSessionUpdate, checkAppInForeground and
 * startSession.
 */
package app.wrapper

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.n1_2
import animation.AnimationVectors
import animation.FloatDecaySpec
import animation.SpringConfig
import animation.VectorValue
import animation.VectorizedSpec
import audio.AudioEventReporter
import audio.AudioEventRunnable
import bytes.ByteArrays
import callbacks.Callback
import checks.Preconditions
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import core.ClassVisitor
import crash.CrashReporter
import crash.CrashTask
import crash.TaskUtils
import database.Query
import database.Statement
import decay.DecayConstants
import decay.FlingSpline
import decay.FrictionConstants
import descriptors.ClassDescriptor
import di.InstanceFactory
import encoding.IntegerEncoding
import errors.CryptoException
import fling.FlingModel
import animation.AnimationHelper
import gestures.AnimationResult
import gestures.DecayFlingBehavior
import inject.ProviderHolder
import lazyjava.ChatMutex
import listeners.Listener
import loaders.CheckoutTriple
import loaders.ResourceIdLoader
import loaders.ResourceLoader
import loaders.ResourceLoaderFactory
import loaders.ResourceType
import logging.TaskLogger
import lookup.LookupLocation
import math.OverflowException
import app.fonts.AppRuntime
import measurement.RuntimeComponent
import org.json.JSONException
import packages.ClassFinder0
import payloads.EventSender
import photo.ZoomState
import popup.PopupMath
import query.StatementData
import reflectjava.ClassWrapper
import app.coroutines3.FloatAnimator
import security.SecurityProviderConfig
import settings.SettingsProvider
import suppliers.PayloadSupplier
import app.tasks.dispatch.MultiTaskHandler
import threads.ThreadChecks
import tracking.VelocityBounds
import app.ui.units.Density
import app.ui.units.DurationValue
import units.IntOffset
import units.PackedVelocity
import units.ZipHelper
import unnamed.StringHelpers
import velocity.Velocities
import window.PositionProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeoutException
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

// Forwards each implemented interface to the delegate object it was built with.
class DelegatingHandler(
    @JvmField var delegate: Any?
) : PayloadSupplier, com.google.android.material.button.c_2, FloatDecaySpec, VectorizedSpec, InstanceFactory,
    PositionProvider, Callback, DecayFlingBehavior, Query, ResourceLoaderFactory, Listener, n1_2 {

    companion object {
        /**
         * Shared instance that getInstance fills on its first call and returns on every later
         * call.
         */
        @JvmField
        var instance: DelegatingHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): DelegatingHandler {
            // Only the application context is kept, so the storage built from it does not hold a
            // reference to the caller's shorter-lived context.
            val appContext = context.applicationContext
            synchronized(DelegatingHandler::class.java) {
                var service = instance
                if (service == null) {
                    service = DelegatingHandler()
                    // The storage is set as the delegate before it loads, which is what later lets
                    // clearPreferences cast the delegate back to LoadRequest.
                    val storage = LoadRequest.create(appContext).also { service.delegate = it }
                    storage.load()
                    // The saved options are looked up only when a default account name is stored;
                    // the key combines the options prefix with that account name.
                    val accountName = storage.getString("defaultGoogleSignInAccount")
                    if (!TextUtils.isEmpty(accountName)) {
                        val jsonString = storage.getString(LoadRequest.keyFor("googleSignInOptions", accountName))
                        if (jsonString != null) {
                            try {
                                // The parse result is not kept, and a JSONException is ignored, so
                                // bad saved JSON never stops the instance from being created and
                                // stored.
                                GoogleSignInOptions.a(jsonString)
                            } catch (_: JSONException) {
                            }
                        }
                    }
                    instance = service
                }
                return service
            }
        }

        /**
         * Prepends the encoded byte count to the data. A null input is treated as an empty array,
         * so the result is then just the encoding of 0.
         */
        @JvmStatic
        fun lengthPrefixed(bytes: ByteArray?): ByteArray {
            val data = bytes ?: ByteArray(0)
            val prefix = IntegerEncoding.intToBytes(data.size)
            return ByteArrays.concat(prefix, data)
        }
    }

    /**
     * Density-based constructor: the fling coefficient is the screen scale times fixed factors, so
     * the same fling covers more pixels on a denser screen.
     */
    constructor(density: Density) : this(null as Any?) {
        val friction = FrictionConstants.FRICTION
        val model = FlingModel()
        model.friction = friction
        val scale = density.scale()
        val decelerationRate = DecayConstants.DECELERATION_RATE
        model.physicalCoefficient = scale * 386.0878f * 160.0f * 0.84f
        delegate = model
    }

    /**
     * Kind code 5 picks VelocityBounds for calculateVelocity; every other code picks
     * SecurityProviderConfig(0) for deriveKey.
     */
    constructor(kind: Int) : this(null as Any?) {
        when (kind) {
            5 -> delegate = VelocityBounds()
            else -> delegate = SecurityProviderConfig(0)
        }
    }

    constructor() : this(null as Any?)

    /**
     * Order matters here: a due session sets the flag and begins session events, the last event
     * time is then recorded, and only while the flag is still set does startSession run.
     * startSession clears the flag again.
     */
    fun onSessionUpdate(timestamp: Long) {
        val component = delegate as RuntimeComponent
        component.assertThread()
        component.assertReady()
        val runtime = component.runtime as AppRuntime
        val prefs = runtime.prefs
        AppRuntime.checkPrefs(prefs)
        if (prefs.shouldStartNewSession(timestamp)) {
            AppRuntime.checkPrefs(prefs)
            prefs.sessionFlag.set(true)
            runtime.sessionEvents().beginSession()
        }
        AppRuntime.checkPrefs(prefs)
        prefs.lastEventTime.set(timestamp)
        if (prefs.sessionFlag.get()) {
            this.startSession(timestamp)
        }
    }

    /**
     * Does nothing while the runtime is disabled. Otherwise the session id is the timestamp in
     * whole seconds, for example 12_345_678 ms gives 12_345. That id is logged as "_sid", stored
     * as the session start, and sent in an "_s" bundle, and the flag is cleared.
     */
    fun startSession(timestamp: Long) {
        val component = delegate as RuntimeComponent
        component.assertThread()
        val runtime = component.runtime as AppRuntime
        if (runtime.isEnabled()) {
            val prefs = runtime.prefs
            AppRuntime.checkPrefs(prefs)
            prefs.lastEventTime.set(timestamp)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = runtime.logger
            AppRuntime.checkLogger(logger)
            logger.sessionLog.info(elapsedRealtime, "Session started, time")
            val sessionId = timestamp / 1000L
            val events = runtime.events
            AppRuntime.checkEvents(events)
            events.logLongEvent(timestamp, sessionId, "auto", "_sid")
            AppRuntime.checkPrefs(prefs)
            prefs.sessionStartTime.set(sessionId)
            prefs.sessionFlag.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            AppRuntime.checkEvents(events)
            events.logBundleEvent(timestamp, bundle, "auto", "_s")
            // The "_ssr" event is sent only when a non-empty referrer is stored; otherwise the
            // session start ends after "_s".
            val referrer = prefs.referrer.get()
            if (!TextUtils.isEmpty(referrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", referrer)
                AppRuntime.checkEvents(events)
                events.logBundleEvent(timestamp, bundle2, "auto", "_ssr")
            }
        }
    }

    /**
     * The cast fails with ClassCastException when the delegate is not a ClassVisitor; otherwise
     * the answer is always false.
     */
    override fun isEnabled(): Boolean {
        delegate as ClassVisitor
        return false
    }

    /**
     * Converts play time to milliseconds and takes it as a fraction of the fling duration. For
     * example, 150 ms of a 300 ms fling gives 0.5. The spline value at that fraction scales the
     * signed total distance, which is added to the start value. A zero duration uses progress 1,
     * the full distance.
     */
    override fun computeFlingDelta(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingModel).infoAt(initialVelocity)
        var progress = 1.0f
        if (info.duration > 0L) progress = playTimeMillis.toFloat() / info.duration
        val distance = info.distance
        return Math.signum(info.initialVelocity) * distance * FlingSpline.interpolate(progress).value + initialValue
    }

    override fun getDecayTarget(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): Long =
        (delegate as ClassVisitor).getDecayTarget(initialValue, targetValue, initialVelocity)

    // Places the popup relative to the anchor, shifted by the offset supplied by the delegate.
    override fun calculatePosition_llwVHH4(
        anchorBounds: IntOffset,
        windowSize: Long,
        layoutDirection: ZipHelper,
        popupContentSize: Long
    ): Long {
        // The delegate is a function that is called on each placement, so the offset always
        // reflects its current value.
        val dv = (delegate as Function0<*>).invoke() as DurationValue
        val packed = dv.packed
        // Packed longs keep x in the high 32 bits and y in the low 32. For example, an offset
        // packed as (5 shl 32) or 7 moves the anchor by 5 in x and 7 in y. Only the x axis depends
        // on layout direction.
        val x = PopupMath.computeAxis(
            anchorBounds.x + (packed shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == ZipHelper.Ltr
        )
        val y = PopupMath.computeAxis(
            anchorBounds.y + (packed and 0xFFFFFFFFL).toInt(),
            (popupContentSize and 0xFFFFFFFFL).toInt(),
            (windowSize and 0xFFFFFFFFL).toInt(),
            true
        )
        // y is masked to its low 32 bits before the OR, so a negative y cannot overwrite the x
        // half through sign extension.
        return x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL)
    }

    override fun getMinimum(): Float = 0.0f

    /**
     * The exponent yields seconds, which are turned into whole milliseconds first (any fraction is
     * cut off) and then multiplied into nanoseconds.
     */
    override fun getDecayDuration(initialVelocity: Float): Long =
        (Math.exp((delegate as FlingModel).timeAt(initialVelocity) / (DecayConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L

    override suspend fun runDecayAnimation(
        scope: FloatAnimator,
        offset: Float,
        velocity: Float,
        onUpdate: Function1<*, *>
    ): AnimationResult {
        // Starts from a zero value with the fling velocity. The spring target keeps the size of
        // the offset but takes the velocity's sign; for example, an offset of -40 with a velocity
        // of 1200 targets 40.
        val flingVel = velocity
        val state = AnimationVectors.create(0.0f, flingVel, 28)
        val magnitude = kotlin.math.abs(offset)
        val springConfig = delegate as SpringConfig
        return AnimationHelper.animateSpring(scope, Math.signum(flingVel) * magnitude, offset, state, springConfig, onUpdate)
    }

    override fun getDecayEndValue(
        playTimeNanos: Long,
        initialValue: VectorValue,
        targetValue: VectorValue,
        initialVelocity: VectorValue
    ): VectorValue = (delegate as ClassVisitor).getDecayEndValue(playTimeNanos, initialValue, targetValue, initialVelocity)

    /**
     * Returns the context's package name and throws NullPointerException rather than returning
     * null.
     */
    override fun get(): Any {
        val context = (delegate as ProviderHolder).get() as Context
        val packageName: String? = context.packageName
        if (packageName == null) throw NullPointerException(
            "Cannot return null from a non-@Nullable @Provides method"
        )
        return packageName
    }

    /**
     * Total decay distance: an exponential of the model time scaled by friction times the density
     * coefficient, signed by the initial velocity and added to the start value.
     */
    override fun computeDecayOffset(initialValue: Float, initialVelocity: Float): Float {
        val model = delegate as FlingModel
        val time = model.timeAt(initialVelocity)
        val rate = DecayConstants.DECELERATION_RATE.toDouble()
        val coefficient = (model.friction * model.physicalCoefficient).toDouble()
        val offset = (Math.exp(rate / (rate - 1.0) * time) * coefficient).toFloat()
        return Math.signum(initialVelocity) * offset + initialValue
    }

    /**
     * Uses the same progress fraction as computeFlingDelta, but reads the spline's velocity
     * factor. That factor is scaled by distance over duration and by 1000 to give units per
     * second.
     */
    override fun getVelocityAt(playTimeNanos: Long, initialVelocity: Float): Float {
        val playTimeMillis = playTimeNanos / 1000000L
        val info = (delegate as FlingModel).infoAt(initialVelocity)
        val duration = info.duration
        val velocityCoefficient = FlingSpline.interpolate(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f).velocity
        return Math.signum(info.initialVelocity) * velocityCoefficient * info.distance / duration * 1000.0f
    }

    override fun getSourceName(): String = (delegate as StatementData).sql

    override fun getAnimationValue(
        playTimeNanos: Long,
        initialValue: VectorValue,
        targetValue: VectorValue,
        initialVelocity: VectorValue
    ): VectorValue = (delegate as ClassVisitor).getAnimationValue(playTimeNanos, initialValue, targetValue, initialVelocity)

    fun calculateVelocity(maximumVelocity: Long): Long {
        val tracker = delegate as VelocityBounds
        // Both packed components must be strictly positive. The negated comparison also sends NaN
        // to Preconditions.fail.
        if (!(PackedVelocity.x(maximumVelocity) > 0.0f) || !(PackedVelocity.y(maximumVelocity) > 0.0f)) {
            Preconditions.fail(
                "maximumVelocity should be a positive value. You specified=" + PackedVelocity.format(maximumVelocity)
            )
        }
        // Each axis tracker computes its own velocity, capped by its own component, and the two
        // results are packed back into one value.
        return Velocities.of(
            tracker.xTracker.calculateVelocity(PackedVelocity.x(maximumVelocity)),
            tracker.yTracker.calculateVelocity(PackedVelocity.y(maximumVelocity))
        )
    }

    // Argument slots start at 1; the stored type code selects how each one is bound.
    override fun bindTo(statement: Statement) {
        // Each type code picks a binding: 1 long, 2 double, 3 string, 4 blob, 5 null. Any other
        // code binds nothing. For example, argTypes [0, 3, 1] binds a string at slot 1 and a long
        // at slot 2.
        val data = delegate as StatementData
        val length = data.argTypes.size
        for (index in 1 until length) {
            when (data.argTypes[index]) {
                1 -> statement.bindLong(index, data.longArgs[index])
                2 -> statement.bindDouble(index, data.doubleArgs[index])
                3 -> statement.bindString(index, data.stringArgs[index]!!)
                4 -> statement.bindBlob(index, data.blobArgs[index]!!)
                5 -> statement.bindNull(index)
            }
        }
    }

    // Derives a 256-bit AES key from SHA-256 over a counter, the secret and the joined context parts.
    @Throws(CryptoException::class)
    fun deriveKey(
        secret: SecretKeySpec,
        first: ByteArray?,
        second: ByteArray?,
        third: ByteArray?,
        fourth: ByteArray?,
        fifth: ByteArray?
    ): SecretKeySpec {
        // All five context parts are joined into one info block, which is hashed after the secret
        // in every round.
        val info = ByteArrays.concat(first, second, third, fourth, fifth)
        val stream = ByteArrayOutputStream()
        val provider = (delegate as SecurityProviderConfig).provider
        val digest = try {
            // With no configured provider, the platform's default provider supplies SHA-256.
            if (provider == null) {
                MessageDigest.getInstance("SHA-256")
            } else {
                MessageDigest.getInstance("SHA-256", provider)
            }
        } catch (e: NoSuchAlgorithmException) {
            throw CryptoException("Couldn't get message digest for KDF: " + e.message, e)
        }
        var counter = 1
        while (true) {
            // The bit length must fit in an Int, or the round limit below could not be computed.
            val digestBits = digest.digestLength * 8L
            val digestBitsInt = digestBits.toInt()
            if (digestBitsInt.toLong() != digestBits) {
                throw OverflowException("Integer overflow")
            }
            // The round limit is (bits + 255) / bits. For SHA-256 that is (256 + 255) / 256 = 1,
            // so exactly one round runs, producing 32 bytes.
            if (counter > (digestBitsInt + 255) / digestBitsInt) {
                break
            }
            // Each round hashes the encoded counter, then the secret's bytes, then the info.
            // digest() resets the MessageDigest, so every round starts fresh.
            digest.update(IntegerEncoding.intToBytes(counter))
            digest.update(secret.encoded)
            if (info != null) {
                digest.update(info)
            }
            try {
                stream.write(digest.digest())
                counter++
            } catch (e: IOException) {
                throw CryptoException(StringHelpers.appendMessage(e, StringBuilder("Couldn't write derived key: ")), e)
            }
        }
        val res = stream.toByteArray()
        // Output longer than 32 bytes is cut to its first 32, so the key is always 256 bits.
        if (res.size == 32) return SecretKeySpec(res, "AES")
        return SecretKeySpec(ByteArrays.copyRange(0, 32, res), "AES")
    }

    fun onAudioSinkError(err: Exception) {
        TaskLogger.log("MediaCodecAudioRenderer", "Audio sink error", err)
        // The error is posted as a runnable to the reporter's handler only when that handler is
        // present; otherwise it is only logged.
        val handler = (delegate as AudioEventReporter).audioHandler
        val looper = handler.handler as Handler?
        looper?.post(AudioEventRunnable(handler, err, 8))
    }

    fun scaleImage(scaleFactor: Float, focusX: Float, focusY: Float) {
        val zoomState = delegate as ZoomState
        // Zooming in is allowed only below the maximum scale, while zooming out always applies.
        // For example, at scale 3 with a maximum of 3, a factor of 1.2 is ignored but 0.8 is
        // applied.
        if (zoomState.currentScale < zoomState.maxScale || scaleFactor < 1.0f) {
            zoomState.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
            zoomState.applyMatrix()
        }
    }

    override fun computeEndValue(initialValue: VectorValue, targetValue: VectorValue, initialVelocity: VectorValue): VectorValue =
        (delegate as ClassVisitor).computeEndValue(initialValue, targetValue, initialVelocity)

    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, throwable: Throwable) {
        val reporter = delegate as CrashReporter
        // Locking on the reporter makes crashes from several threads run one after another.
        synchronized(reporter) {
            val message = "Handling uncaught exception \"$throwable\" from thread ${thread.name}"
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.check()
            val currentTimeMillis = System.currentTimeMillis()
            val queue = reporter.workers.common
            val crashTask = CrashTask(reporter, currentTimeMillis, throwable, thread, settings)
            // Chains the crash handling onto the queue's tail task under its lock.
            val task = synchronized(queue.lock) {
                // The crash task runs only after every task already queued, and it becomes the new
                // tail, so later work waits for it.
                queue.tail.continueWithTask(queue.executor, MultiTaskHandler(crashTask, 10)).also { queue.tail = it }
            }
            // Blocks until the crash task ends. A timeout and any other failure are logged and not
            // rethrown.
            try {
                TaskUtils.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (error: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", error)
            }
        }
    }

    /**
     * Nested classes are resolved recursively: first the outer class, then the nested name in the
     * outer class's member scope. Only top-level classes use the package lookup, which takes its
     * first match. If the outer class cannot be resolved, the result is null.
     */
    fun findKotlinClass(jClass: ClassWrapper): ClassDescriptor? {
        val classId = jClass.classId()
        val cls = jClass.clazz.declaringClass
        val outer = if (cls != null) ClassWrapper(cls) else null
        if (outer != null) {
            val outerClass = this.findKotlinClass(outer)
            val unaryFn = outerClass?.memberScope()?.findClassifier(jClass.fqName(), LookupLocation.FROM_JAVA_LOADER)
            if (unaryFn is ClassDescriptor) return unaryFn
        } else if (classId != null) {
            val packageName = classId.packageName()
            val programRegistry = delegate as ClassFinder0
            val registryKey = programRegistry.findClasses(packageName)
            val rc = registryKey.firstOrNull() as ChatMutex?
            if (rc != null) {
                return rc.moduleData.resolver.resolveClass(jClass.fqName(), jClass)
            }
        }
        return null
    }

    /**
     * The instance monitor and the storage's own lock are both held. The finally block releases
     * the storage lock even if the clear throws.
     */
    @Synchronized
    fun clearPreferences() {
        val storage = delegate as LoadRequest
        val lock = storage.lock
        lock.lock()
        try {
            storage.preferences.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Sets the session flag when a new session is due, but starts one only when the process
     * importance reads 100, the case the log reports as foreground. Otherwise the flag stays set
     * for the next onSessionUpdate.
     */
    fun checkAppInForeground() {
        val component = delegate as RuntimeComponent
        component.assertThread()
        val runtime = component.runtime as AppRuntime
        val prefs = runtime.prefs
        AppRuntime.checkPrefs(prefs)
        if (prefs.shouldStartNewSession(System.currentTimeMillis())) {
            val prefs2 = runtime.prefs
            AppRuntime.checkPrefs(prefs2)
            prefs2.sessionFlag.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = runtime.logger
                AppRuntime.checkLogger(logger)
                logger.sessionLog.log("Detected application was in foreground")
                this.startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The registry argument is ignored; the loader always wraps the delegate's Resources with
     * ResourceType.DEFAULT.
     */
    override fun createResourceLoader(registry: CheckoutTriple): ResourceLoader =
        ResourceIdLoader(delegate as Resources, ResourceType.DEFAULT)

    /**
     * Returns the sender's current payload, which may be null.
     */
    override fun getPayload(): Any? = (delegate as EventSender).payload
}
