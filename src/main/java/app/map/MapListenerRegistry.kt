/*
 * Forwards map size changes and cleanup to weakly held ChatMutex listeners, skipping any whose
 * referent has been collected; the other lifecycle callbacks do nothing.
 */
package app.map

import com.mapbox.maps.Style

import java.lang.ref.WeakReference

import mapplugins.ApplicantFieldDelegate
import mapplugins.ChatMutex
import mapplugins.MapLifecycleListener
import mapplugins.ZipHelper

internal class MapListenerRegistry : MapLifecycleListener,
    ChatMutex,
    ApplicantFieldDelegate {
    private val listeners = mutableListOf<WeakReference<*>>()

    override fun initialize() {}

    override fun onStyleChanged(style: Style) {}

    override fun onDelegateProvider(delegateProvider: ZipHelper) {}

    override fun onSizeChanged(width: Int, height: Int) {
        listeners.forEach { (it.get() as ChatMutex?)?.onSizeChanged(width, height) }
    }

    override fun cleanup() {
        listeners.forEach { (it.get() as ChatMutex?)?.cleanup() }
        // Clearing runs after forwarding, so every live listener hears cleanup before the registry
        // drops its references.
        listeners.clear()
    }
}
