/*
 * Keeps one key's callback in a registry in step with a lifecycle. On start it registers the
 * contract and callback under the key and delivers any result stored while nothing was registered.
 * On stop it unregisters the key, and on destroy it calls registry.f with the key. Stored results
 * come in two forms: a raw value, passed straight to the callback, and an ActivityResultParcel,
 * parsed through the contract first.
 */
package activityresult

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import compat.getParcelableCompat

/**
 * Internally used [LifecycleEventObserver] for an [ActivityResultRegistry].
 */
internal class ActivityResultLifecycleObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<Any?>,
    private val contract: ActivityResultContract<Any?, Any?>
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            val CallbackMap = registry.e
            val ResultMap = registry.g
            val UnhandledMap = registry.f
            CallbackMap[key] = ActivityResultRegistration(contract, callback)
            if (UnhandledMap.containsKey(key)) {
                val storedResult = UnhandledMap.get(key)
                // The entry is removed before the callback runs, so a later start never delivers
                // the same result twice.
                UnhandledMap.remove(key)
                callback.onActivityResult(storedResult)
            }
            val parcelableResult = getParcelableCompat(
                ResultMap,
                key,
                ActivityResultParcel::class.java
            )
            if (parcelableResult != null) {
                ResultMap.remove(key)
                // The contract's parseResult turns the stored code and intent into the value the
                // callback expects.
                callback.onActivityResult(
                    contract.parseResult(
                        parcelableResult.resultCode,
                        parcelableResult.data
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            val CallbackMap = registry.e
            CallbackMap.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.f(key)
        }
    }
}
