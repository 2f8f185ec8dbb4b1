/*
 * Bundles several unrelated roles in one object, with the constructor choosing kind and filling
 * element and enter. The roles are camera capture-state mapping over a CaptureResult, a remote
 * location-updates call, a key=value list rendered by toString, an exclusive file lock, a
 * realtime-config trigger over a shared listener set, a Surface release callback and a Component2
 * factory. Only toString checks kind. Each other method therefore works only on an instance built
 * for its role and otherwise fails in its cast. Fields are set once by a constructor, except
 * enter, which lockFile replaces with the open channel.
 */
package app.util3

import android.app.PendingIntent
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CaptureResult
import android.view.Surface
import app.presentation.lease.CaptureResultHolder
import camera.AeState
import camera.AfState
import camera.AwbState
import camera.CaptureMetadata
import camera.CaptureResultSource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.internal.measurement.z3_2
import com.google.android.gms.tasks.TaskCompletionSource
import common.Preconditions
import components.Component2
import components.ItemTypeMarker
import installations.InstallationIdProvider
import location.CompleteListener
import location.LocationClientImpl
import location.LocationServiceProxy
import location.ParcelUtils
import platform.AppInstance
import provider.ContextProvider
import provider.InstanceProvider
import remoteconfig.ConfigUpdateListener
import requests.UpdatesRequest
import supplier.ProviderSupplier
import text.StringUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.concurrent.ScheduledExecutorService

/**
 * Multi-purpose object; [kind] selects which role [element] and [enter] play
 * (camera capture result, lock file, parameter list and others).
 */
class CaptureResultWrapper :
        RemoteCall<LocationClientImpl, Any>,
        CaptureResultSource,
        CaptureResultHolder<Void?>,
        ContextProvider {

    /**
     * Role selector: 0 is realtime config, 3 is two Rects, 4 is the parameter list and 5 is two
     * maps; the name-based constructor turns any other kind into a lock-file holder.
     */
    val kind: Int
    val element: Any?
    var enter: Any? = null

    constructor(kind: Int, element: Any?, enter: Any?) {
        this.kind = kind
        this.element = element
        this.enter = enter
    }

    override fun getMetadata(): CaptureMetadata? {
        return element as CaptureMetadata?
    }

    /**
     * Requires enter to hold a PendingIntent, which is checked before the parcel is acquired. The
     * request, the intent and the completion binder are written in that order, and a Parcel is
     * read back in write order, so the service side depends on this sequence.
     */
    override fun accept(client: LocationClientImpl, source: TaskCompletionSource<Any>) {
        val completeListener = CompleteListener(source)
        val request = element as UpdatesRequest?
        val pendingIntent = enter as PendingIntent?
        Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.")
        val completionListener = q_2(completeListener)
        val transmitter = client.service as LocationServiceProxy
        val parcel = transmitter.acquire()
        ParcelUtils.write(parcel, request)
        ParcelUtils.write(parcel, pendingIntent)
        parcel.writeStrongBinder(completionListener)
        transmitter.transmit(parcel, 70)
    }

    override fun getCaptureResult(): CaptureResult? {
        return enter as CaptureResult?
    }

    override fun getAfState(): AfState {
        // Needs a non-null CaptureResult in enter. A missing key yields UNKNOWN, passive and
        // active scans both become SCANNING, and an unlisted integer gives UNKNOWN after its raw
        // value is passed to z3_2.h.
        val afState = (enter as CaptureResult).get(CaptureResult.CONTROL_AF_STATE) ?: return AfState.UNKNOWN
        return when (afState) {
            CaptureResult.CONTROL_AF_STATE_INACTIVE -> AfState.INACTIVE
            CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN -> AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED -> AfState.PASSIVE_FOCUSED
            CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN -> AfState.SCANNING
            CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED -> AfState.LOCKED_FOCUSED
            CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED -> AfState.LOCKED_NOT_FOCUSED
            CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED -> AfState.PASSIVE_NOT_FOCUSED
            else -> AfState.UNKNOWN.also {
                z3_2.h("C2CameraCaptureResult", "Undefined af state: $afState")
            }
        }
    }

    override fun getAwbState(): AwbState {
        // A missing key gives UNKNOWN, and the platform's SEARCHING state is reported as METERING.
        val awbState =
                (enter as CaptureResult).get(CaptureResult.CONTROL_AWB_STATE) ?: return AwbState.UNKNOWN
        return when (awbState) {
            CaptureResult.CONTROL_AWB_STATE_INACTIVE -> AwbState.INACTIVE
            CaptureResult.CONTROL_AWB_STATE_SEARCHING -> AwbState.METERING
            CaptureResult.CONTROL_AWB_STATE_CONVERGED -> AwbState.CONVERGED
            CaptureResult.CONTROL_AWB_STATE_LOCKED -> AwbState.LOCKED
            else -> AwbState.UNKNOWN.also {
                z3_2.h("C2CameraCaptureResult", "Undefined awb state: $awbState")
            }
        }
    }

    override fun getAeState(): AeState {
        // A missing key gives UNKNOWN, and PRECAPTURE is folded into SEARCHING alongside the real
        // searching state.
        val aeState =
                (enter as CaptureResult).get(CaptureResult.CONTROL_AE_STATE) ?: return AeState.UNKNOWN
        return when (aeState) {
            CaptureResult.CONTROL_AE_STATE_INACTIVE -> AeState.INACTIVE
            CaptureResult.CONTROL_AE_STATE_SEARCHING -> AeState.SEARCHING
            CaptureResult.CONTROL_AE_STATE_CONVERGED -> AeState.CONVERGED
            CaptureResult.CONTROL_AE_STATE_LOCKED -> AeState.LOCKED
            CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED -> AeState.FLASH_REQUIRED
            CaptureResult.CONTROL_AE_STATE_PRECAPTURE -> AeState.SEARCHING
            else -> AeState.UNKNOWN.also {
                z3_2.h("C2CameraCaptureResult", "Undefined ae state: $aeState")
            }
        }
    }

    /**
     * Appends one entry to the list built by the single-argument constructor; a null obj is
     * rendered as the text null, because Kotlin's toString on a null receiver returns that.
     */
    fun addParameter(obj: Any?, key: String) {
        val parameter = StringUtils.join(key, "=", obj.toString())
        (this.element as ArrayList<String>).add(parameter)
    }

    /**
     * Starts the realtime connection without delay when listeners are registered.
     */
    @Synchronized
    fun resetLock() {
        // The listener set is the same LinkedHashSet handed to RealtimeClient by the
        // eight-argument constructor. If it is empty, no flush is scheduled; otherwise a delay of
        // 0 requests one immediately.
        if ((this.element as LinkedHashSet<*>).isEmpty()) return
        (this.enter as RealtimeClient).scheduleFlush(0L)
    }

    override fun get(): Any? {
        // Creates a new Component2 on every call, taking the Context from the InstanceProvider in
        // element and the marker from the supplier in enter.
        val appContext = (this.element as InstanceProvider).instance as Context
        val marker = (this.enter as ProviderSupplier).get() as ItemTypeMarker
        return Component2(appContext, marker)
    }

    override fun getTimestamp(): Long {
        // A result without SENSOR_TIMESTAMP reports -1.
        return (this.enter as CaptureResult).get(CaptureResult.SENSOR_TIMESTAMP) ?: -1L
    }

    @Throws(IOException::class)
    fun lockFile() {
        val filePath = this.element as String
        // Runs only while no channel is held, so calls after a successful lock do nothing.
        if ((this.enter as FileChannel?) == null) {
            try {
                val file = File(filePath)
                val parentFile = file.parentFile
                if (parentFile != null) parentFile.mkdirs()
                // FileOutputStream creates or truncates the file. The channel is stored in enter
                // before locking so that the catch block can close it if lock() throws.
                val channel = FileOutputStream(file).channel
                this.enter = channel
                // lock() blocks until an exclusive lock on the whole file is granted, and the lock
                // lasts as long as the channel kept in enter stays open.
                channel?.lock()
            } catch (th: Throwable) {
                // Closing the channel and clearing enter lets a later call retry; if close itself
                // throws, that IOException propagates instead of the IllegalStateException.
                val channel = this.enter as FileChannel?
                if (channel != null) {
                    channel.close()
                }

                this.enter = null
                throw IllegalStateException("Unable to lock file: '$filePath'.", th)
            }

        }
    }

    /**
     * Any failure of the awaited future is rethrown as an IllegalStateException rather than
     * handled.
     */
    override fun onFailure(error: Throwable) {
        throw IllegalStateException(
            "Future should never fail. Did it get completed by GC?",
                error
        )
    }

    /**
     * Releases the Surface in element and then the SurfaceTexture in enter once the future
     * succeeds.
     */
    override fun onSuccess(result: Void?) {
        (this.element as Surface).release()
        (this.enter as SurfaceTexture).release()
    }

    override fun toString(): String {
        // Only kind 4 has a custom form. With enter a Foo and entries a=1 and b=2 the text is
        // Foo{a=1, b=2}, and an empty list gives Foo{}.
        return when (kind) {
            4 -> {
                val builder = StringBuilder(100)
                builder.append(enter!!.javaClass.simpleName)
                builder.append('{')
                val parameters = this.element as ArrayList<*>
                val size = parameters.size
                for (i in 0 until size) {
                    builder.append(parameters[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Parameter-list role: obj must not be null, because its class simple name heads toString and
     * is read there with !!.
     */
    constructor(obj: Any?) {
        this.kind = 4
        Preconditions.checkNotNull(obj)
        this.enter = obj
        this.element = ArrayList<String>()
    }

    /**
     * Kind 5 gets two empty maps. Any other kind becomes a lock-file holder whose path is the name
     * plus .lck (for example, data gives data.lck), with enter left null until lockFile.
     */
    constructor(name: String, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.element = HashMap<Any, Any>()
                this.enter = HashMap<Any, Any>()
            }
            else -> this.element = "$name.lck"
        }
    }

    constructor(
        app: AppInstance,
        installations: InstallationIdProvider,
        fetchHandler: FetchHandler,
        cacheClient: CacheClient,
        context: Context,
        namespace: String,
        metadataClient: MetadataClient,
        executor: ScheduledExecutorService
    ) {
        this.kind = 0
        // One set object is shared: element and the RealtimeClient refer to the same instance, so
        // resetLock sees exactly the listeners the client was given.
        val listeners = LinkedHashSet<ConfigUpdateListener>()
        this.element = listeners
        this.enter = RealtimeClient(
            app, installations, fetchHandler, cacheClient, context, namespace, listeners, metadataClient, executor
        )
    }

    /**
     * Kind 3 holds two fresh, empty Rect instances.
     */
    constructor() {
        this.kind = 3
        this.element = Rect()
        this.enter = Rect()
    }

}
