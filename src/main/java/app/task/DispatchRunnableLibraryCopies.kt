/*
 * Runs one of several deferred actions chosen by kind, each using the two values captured at
 * construction. The actions cover audio setup, one-time provider installation, adding to a
 * provider set, camera listener and capture-request bookkeeping, frame and value callbacks, and
 * thread setup before another Runnable. The remaining kind runs a Callable whose outcome goes to a
 * completion callback. run takes no argument, so everything must come through first and second;
 * their types depend on kind, and a mismatch throws ClassCastException only when run. Shared state
 * lives in the objects passed in, and kinds 1 and 2 lock on them while changing it.
 */
package app.task

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioManager
import android.os.StrictMode
import android.view.Surface
import async.AsyncCompletion
import async.PriorityTask
import app.services.startup.CameraDevice2
import app.services.startup.ContextHolder
import camera.DelegateFactory
import com.mobile.whitelabel.base.dialog.EdgeToEdgeBottomSheetDialog
import com.mobile.whitelabel.base.extension.show
import com.mobile.whitelabel.presentation.main.rent.leases.details.documents.agreements.DocumentsFragment
import com.tenantcloud.tenant.R
import concurrent.ValueCallback
import core.AutoPayClickListener
import core.CameraListener
import core.FrameCallback
import core.FrameResult
import app.dialog.actions.DialogPresenter
import app.dialog.actions.ShowDialogAction
import util.HelperUtils
import app.presentation.lease.PaymentFlows
import app.util.SqlParcelHelper
import app.inputconnection.TypedHolder
import inject.ChatUpdateType
import inject.SetProvider
import app.camera.monitor.RequestListener
import provider.DependencyProvider
import provider.ProviderDelegate
import app.signature.document.WebSignatureChanged
import app.lease.signing2.LeaseSigningViewModel
import app.lease.signing2.SignatureInputHandler
import time.TimestampCallable
import java.util.concurrent.Callable

// Moved out of DispatchRunnable.kt unchanged (the class renamed): its library branches under
// obfuscated or stand-in names. No app code builds these kinds; this file stays out of the build
// (duplicate of library code).
public class DispatchRunnableLibraryCopies(val kind: Int,
                              val first: Any?,
                              val second: Any?) : Runnable {

    override fun run() {
        // Kinds 7 and 10 have no branch, so like any unlisted kind they reach else and expect a
        // Callable and a TypedHolder.
        when (kind) {
            0 -> {
                val context = first as Context
                val task = second as AudioSetupTask
                // The AudioManager is stored in UiUtils before task.start(), so the task can read
                // it once started.
                UiUtils.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                task.start()
            }
            1 -> {
                val type = first as ChatUpdateType
                val provider = second as DependencyProvider
                // A reference comparison against the UNINITIALIZED sentinel: any installed
                // provider makes a second call throw. The check happens before taking the lock.
                if (type.instance !== ChatUpdateType.UNINITIALIZED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                var delegate: ProviderDelegate?
                synchronized(type) {
                    delegate = type.delegate
                    type.delegate = null
                    type.instance = provider
                }
                // setDelegate is called outside the lock; delegate must be non-null here or this
                // throws NullPointerException.
                delegate!!.setDelegate(provider)
            }
            2 -> {
                val set = first as SetProvider
                val provider = second as DependencyProvider
                synchronized(set) {
                    val cached = set.values
                    // While values is still null the provider is only queued in pending. Once
                    // values exists, provider.get() is called at once and its result added, so the
                    // provider is never resolved early.
                    if (cached == null) {
                        set.pending.add(provider)
                    } else {
                        cached.add(provider.get())
                    }
                }
            }
            3 -> {
                val viewModel = first as ContextHolder
                val listener = second as CameraListener
                val holder = viewModel.listeners
                holder.listenerSet.remove(listener)
                // The listener is dropped from both the set and the map, so neither keeps a stale
                // entry.
                holder.listenerMap.remove(listener)
            }
            4 -> {
                val viewModel = first as ContextHolder
                val callback = second as ValueCallback
                val token = viewModel.currentTimestamp()
                val type = SqlParcelHelper.executeRequest(TimestampCallable(viewModel, token))
                // The timestamp is read once and passed into TimestampCallable, so the request and
                // the flow work from the same token.
                PaymentFlows.runFlow(true, type, callback, HelperUtils.getSingletonOne())
            }
            5 -> {
                val reg = first as RequestListener
                val result = second as TotalCaptureResult
                var remove: HashSet<DelegateFactory>? = null
                val requests = reg.requests
                for (request in requests) {
                    if (request.matches(result)) {
                        // The removal set is allocated only when a request matches, so a result
                        // with no matches allocates nothing.
                        if (remove == null) {
                            remove = HashSet()
                        }
                        remove.add(request)
                    }
                }
                // Matches are removed only after the loop ends, so the requests collection is not
                // changed while it is being iterated.
                remove?.let { requests.removeAll(it) }
            }
            6 -> {
                val callback = first as FrameCallback
                val result = second as FrameResult
                callback.onFrame(result)
            }
            8 -> {
                val reg = first as CameraDevice2
                val callback = second as ValueCallback
                val binding = reg.mainBinding
                if (binding == null) {
                    // With no main binding the callback gets false instead of a registry lookup.
                    callback.onValue(false)
                } else {
                    callback.onValue(reg.registry.resolve(CameraDevice2.bindingName(binding)))
                }
            }
            9 -> {
                val reg = first as CameraDevice2
                val name = second as String
                reg.log("Use case $name INACTIVE", null)
                val registered = reg.registry.entries
                if (registered.containsKey(name)) {
                    val use = registered[name] as AutoPayClickListener
                    use.active = false
                    // The entry is marked inactive either way, but a pinned entry stays in the
                    // registry; only unpinned ones are removed.
                    if (!use.pinned) {
                        registered.remove(name)
                    }
                }
                // updateRequests runs whether or not name was registered.
                reg.updateRequests()
            }
            11 -> {
                val task = first as PriorityTask
                val runnable = second as Runnable
                // setThreadPriority and setThreadPolicy both apply to the thread executing this
                // Runnable, so they are set before runnable.run() to take effect for it.
                android.os.Process.setThreadPriority(task.priority)
                val policy = task.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            else -> {
                val target = first as Callable<*>
                val callback = (second as TypedHolder).value as AsyncCompletion
                try {
                    val value = target.call()
                    callback.onSuccess(value)
                } catch (e: Exception) {
                    // Only Exception subclasses are caught; an Error thrown by call() propagates
                    // out of run instead of reaching onError.
                    callback.onError(e)
                }
            }
        }
    }
}
