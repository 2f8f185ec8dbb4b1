/*
 * Carries two optional key handlers into a KeyEventModifier node: create builds a new node holding
 * them and update rewrites both handler fields on an existing node.
 */
package app.input

import app.node.NodeElement

internal class CallbackElement(
    val onStart: ((KeyEventWrapper) -> Boolean)?,
    val onEnd: ((KeyEventWrapper) -> Boolean)?,
) : NodeElement<KeyEventModifier>() {

    override fun create(): KeyEventModifier = KeyEventModifier().apply {
        // onStart goes to keyEventHandler and onEnd to preKeyEventHandler; update must keep this
        // same pairing.
        keyEventHandler = onStart
        preKeyEventHandler = onEnd
    }

    override fun update(node: KeyEventModifier) {
        node.keyEventHandler = onStart
        node.preKeyEventHandler = onEnd
    }

    override fun hashCode(): Int {
        var result = onStart?.hashCode() ?: 0
        result = 31 * result + (onEnd?.hashCode() ?: 0)
        return result
    }

    // Handlers are compared by identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackElement) return false

        return (onStart === other.onStart) && (onEnd === other.onEnd)
    }
}
