/*
 * Compose modifier element that binds a FocusRequesterNode to a FocusRequester and keeps each
 * requester's set of nodes in step when the node moves to another requester.
 */
package app.focus

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element definition to help create a [FocusRequesterNode].
 */
internal class FocusRequesterElement(
    val focusRequester: FocusRequester
) : ModifierNodeElement<FocusRequesterNode>() {
    override fun create() = FocusRequesterNode().also {
        it.focusRequester = focusRequester
    }

    override fun update(node: FocusRequesterNode) {
        // The node is removed from its old requester's set before it is repointed, so the old
        // requester stops tracking it and only the new one holds it afterwards.
        node.focusRequester.focusRequesterNodes -= node
        node.focusRequester = focusRequester
        focusRequester.focusRequesterNodes += node
    }

    override fun hashCode(): Int = focusRequester.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusRequesterElement) return false

        if (focusRequester != other.focusRequester) return false

        return true
    }

    override fun toString(): String = "FocusRequesterElement(focusRequester=$focusRequester)"
}
