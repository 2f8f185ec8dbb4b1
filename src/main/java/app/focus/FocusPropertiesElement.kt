/*
 * Compose modifier element that hands its focus-properties callback to a FocusPropertiesNode when
 * the node is created and on each update.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element that creates and updates a [FocusPropertiesNode].
 */
internal class FocusPropertiesElement(
    val onFocusProperties: Function1<*, *>
) : ModifierNodeElement<FocusPropertiesNode>() {
    override fun create() = FocusPropertiesNode().also {
        it.onFocusProperties = onFocusProperties
    }

    override fun update(node: FocusPropertiesNode) {
        node.onFocusProperties = onFocusProperties
    }

    override fun hashCode(): Int = onFocusProperties.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusPropertiesElement) return false

        // Equality uses reference identity of the callback, so a newly created lambda makes the
        // elements unequal and leads Compose to call update.
        if (onFocusProperties !== other.onFocusProperties) return false

        return true
    }
}
