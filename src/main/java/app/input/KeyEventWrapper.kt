package app.input

import android.view.KeyEvent

/**
 * Wraps a native [KeyEvent]; equality and hashing delegate to the wrapped event.
 */
class KeyEventWrapper(val keyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean = other is KeyEventWrapper
            && keyEvent == other.keyEvent

    /**
     * Hashes the wrapped event, so wrappers that are equal under equals also hash alike.
     */
    override fun hashCode(): Int = keyEvent.hashCode()

    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
