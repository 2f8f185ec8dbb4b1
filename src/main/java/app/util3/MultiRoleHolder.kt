/*
 * Another multi-role holder whose constructor fixes kind and the meaning of send and consume. The
 * roles are a blocker counter guarded by a closed flag, a per-thread lazily created value, a
 * remote call carrying a PendingIntent and a callback handle, a cancellation hook that issues a
 * remote call, and a factory for a ProviderFactory product. Only get branches on kind, so every
 * other method assumes the matching constructor was used.
 */
package app.util3

import android.app.PendingIntent
import android.content.Context
import android.os.RemoteException
import androidx.lifecycle.s0_2
import app.dispatch2.UpdateEvent
import app.ui.functions.DispatchingReference
import camera.StateSource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.l_2
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.TaskCompletionSource
import components.ProviderFactory
import coroutines.CoroutineScopes
import dispatch.DispatcherHolder
import location.ConnectionRequest
import location.LocationClient
import location.LocationClientImpl
import location.LocationServiceProxy
import location.ParcelUtils
import provider.ContextProvider
import provider.InstanceProvider
import remoteconfig.ConfigUpdateListener
import requests.CallbackHandle
import app.di3.ModuleSetup
import storage.RecoveryHandler
import supplier.ProviderSupplier
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Multi-purpose holder; [kind] selects which role [send] and [consume] play.
 */
class MultiRoleHolder :
    RemoteCall<LocationClientImpl, Any>,
    OnTokenCanceledListener,
    ContextProvider {

    val kind: Int

    var send: Any? = null

    var consume: Any? = null

    constructor() {
        kind = 6
    }

    // Counts active blockers unless the closed flag is set.
    fun lockFile(): Boolean {
        // The closed-flag check and the increment share the monitor used by unlockFile. The flag
        // starts false from the DispatchingReference constructor; once it is true, the call
        // returns false without counting.
        synchronized(this) {
            if (!(consume as AtomicBoolean).get()) {
                (send as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    override fun accept(client: LocationClientImpl, source: TaskCompletionSource<Any>) {
        // The intent, the handle and the completion binder are written in this order, which the
        // receiving side reads back in the same order. Both values are cast as nullable, so nulls
        // reach ParcelUtils.write unchanged.
        val completionListener = q_2(source)
        val transmitter = client.service as LocationServiceProxy
        val pendingIntent = send as PendingIntent?
        val callbackHandle = consume as CallbackHandle?
        val parcel = transmitter.acquire()
        ParcelUtils.write(parcel, pendingIntent)
        ParcelUtils.write(parcel, callbackHandle)
        parcel.writeStrongBinder(completionListener)
        transmitter.transmit(parcel, 79)
    }

    fun unlockFile() {
        synchronized(this) {
            (send as AtomicInteger).decrementAndGet()
            if ((send as AtomicInteger).get() < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    override fun get(): Any? {
        when (kind) {
            4 -> {
                // Each thread keeps its own value. The factory in send runs on a thread's first
                // get, and runs again whenever it last returned null, since null is treated as
                // unset.
                val threadLocal = consume as ThreadLocal<Any?>
                var value = threadLocal.get()
                if (value == null) {
                    value = (send as () -> Any?).invoke()
                    threadLocal.set(value)
                }
                return value
            }
            else -> {
                // Builds a fresh ProviderFactory result on each call from the Context in send, the
                // dispatcher supplied through consume, a new RecoveryHandler and a scope over that
                // dispatcher.
                val appContext = (send as InstanceProvider).instance as Context
                val blockingDispatcher = (consume as ProviderSupplier).get() as CoroutineContext
                val recoveryHandler = RecoveryHandler(ModuleSetup(14))
                val scope = CoroutineScopes.scopeOf(blockingDispatcher)
                val fileProducer = com.stripe.android.identity.states.a_2(appContext, 18)
                return ProviderFactory.create(DispatcherHolder, recoveryHandler, scope, fileProducer)
            }
        }
    }

    override fun onCanceled() {
        val client = send as LocationClient
        val listenerKey = consume as l_2
        try {
            // A new TaskCompletionSource is passed and never read, so the outcome is not observed;
            // a RemoteException is swallowed so that cancellation does not throw.
            client.performCall(listenerKey, true, TaskCompletionSource<Any>())
        } catch (e: RemoteException) {
            // a failed remote call during cancellation is ignored
        }
    }

    constructor(kind: Int, send: Any?, consume: Any?) {
        this.kind = kind
        this.send = send
        this.consume = consume
    }

    /**
     * Kind 2 is the role accept reads: the intent goes to send and the handle to consume.
     */
    constructor(connection: ConnectionRequest, counterIntent: PendingIntent, counterListener: CallbackHandle) {
        kind = 2
        this.send = counterIntent
        this.consume = counterListener
    }

    /**
     * Kind 4 pairs the factory with a fresh ThreadLocal that get fills lazily.
     */
    constructor(defaultValue: () -> Any?) {
        kind = 4
        send = defaultValue
        consume = ThreadLocal<Any?>()
    }

    /**
     * Kind 1 starts with zero blockers and the closed flag false.
     */
    constructor(closeAction: DispatchingReference) {
        kind = 1
        send = AtomicInteger(0)
        consume = AtomicBoolean(false)
    }

    constructor(source: StateSource) {
        kind = 7
        send = source
        val liveData = s0_2<UpdateEvent>()
        consume = liveData
        // An UpdateEvent(5, null) is posted on the object in consume at construction, so the
        // holder starts with a value queued.
        liveData.postValue(UpdateEvent(5, null))
    }

    constructor(handler: CaptureResultWrapper, listener: ConfigUpdateListener) {
        kind = 0
        consume = handler
        send = listener
    }

    /**
     * Kind 5 starts with two empty maps.
     */
    constructor(sourceId: String) {
        kind = 5
        send = HashMap<Any, Any>()
        consume = HashMap<Any, Any>()
    }
}
