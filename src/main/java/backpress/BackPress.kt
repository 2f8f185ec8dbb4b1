package backpress

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/**
 * Adds a back-press callback to the dispatcher. With an owner it lives as long as the owner is at
 * least started (fragments pass their view lifecycle); without one it stays until removed.
 */
fun OnBackPressedDispatcher.addBackPressCallback(
    owner: LifecycleOwner? = null,
    enabled: Boolean = true,
    onBackPressedCallback: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback =
    if (owner != null) {
        addCallback(owner, enabled, onBackPressedCallback)
    } else {
        addCallback(enabled = enabled, onBackPressed = onBackPressedCallback)
    }

/** The same, with the dispatcher passed first. */
fun addBackPressCallback(
    dispatcher: OnBackPressedDispatcher,
    owner: LifecycleOwner?,
    onBackPressedCallback: OnBackPressedCallback.() -> Unit,
): OnBackPressedCallback = dispatcher.addBackPressCallback(owner, true, onBackPressedCallback)
