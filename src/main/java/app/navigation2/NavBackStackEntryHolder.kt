/*
 * Wraps a navigation back stack entry and exposes its destination, arguments, id and saved state.
 * It also drives the entry's lifecycle. The first updateState call restores saved state, guarded
 * by isSavedStateRestored. Every updateState call then moves the lifecycle registry to whichever
 * of hostLifecycleState and maxLifecycleState is lower, so callers set those two fields before
 * calling it.
 */
package app.navigation2

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.g0_2
import androidx.lifecycle.k1_2
import androidx.lifecycle.n1_2
import bundles.BundleFactory
import kotlin.collections.v0_2
import lambdas.IndexedSupplier
import lazyinit.Lazies
import androidx.navigation.NavBackStackEntry
import registry.StateRegistry
import savedstate.BundleConsumer

class NavBackStackEntryHolder(
    val entry: NavBackStackEntry
) {
    val destination = entry.destination
    val arguments = entry.arguments

    /**
     * Starts at the entry's own maximum lifecycle state.
     */
    var hostLifecycleState: Lifecycle.State = entry.maxLifecycle
    val viewModelStoreOwner = entry.viewModelStoreOwner
    val entryId = entry.id
    val savedState = entry.savedState

    val savedStateController = BundleConsumer(
        StateRegistry(entry, com.stripe.android.paymentelement.b_2(entry, 29))
    )

    var isSavedStateRestored = false

    val lifecycleRegistry = g0_2(entry)
    /**
     * Starts at INITIALIZED, so updateState keeps the lifecycle at INITIALIZED or lower until this
     * is raised.
     */
    var maxLifecycleState = Lifecycle.State.INITIALIZED

    val viewModel: n1_2 = Lazies.of(IndexedSupplier(11)).value as n1_2

    val viewModelFactoryLazy = Lazies.of(IndexedSupplier(12))

    /**
     * Returns a copy of the entry arguments, or null when there are none.
     */
    fun copyArguments(): Bundle? {
        // With arguments present, they are put into a new empty bundle, so adding or removing keys
        // in the result leaves the entry's bundle unchanged.
        val source = arguments ?: return null
        v0_2.d()
        val bundle = BundleFactory.of(*arrayOf<Pair<String, Any?>>())
        bundle.putAll(source)
        return bundle
    }

    /**
     * Restores the saved state once, then moves the lifecycle to the lower of
     * the host state and the maximum allowed state.
     */
    fun updateState() {
        // The flag makes the attach and restore run only on the first call.
        if (!isSavedStateRestored) {
            savedStateController.registry.attach()
            isSavedStateRestored = true
            if (viewModelStoreOwner != null) {
                k1_2.d(entry)
            }
            savedStateController.restore(savedState)
        }

        // The lower ordinal wins: host STARTED with max RESUMED gives STARTED, and host RESUMED
        // with max CREATED gives CREATED. Equal states take the else branch with the same result.
        if (hostLifecycleState.ordinal < maxLifecycleState.ordinal) {
            lifecycleRegistry.h(hostLifecycleState)
        } else {
            lifecycleRegistry.h(maxLifecycleState)
        }
    }

    override fun toString(): String {
        val simpleName = entry::class.simpleName
        return "$simpleName($entryId) destination=$destination"
    }
}
