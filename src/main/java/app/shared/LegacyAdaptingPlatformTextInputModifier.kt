/*
 * Builds a LegacyPlatformTextInputNode from three values and, on update, moves an existing node
 * onto new values. The node and its service adapter point at each other through the adapter's
 * modifierNode field. Update must therefore unlink the old adapter before linking the new one, and
 * it links only while the node is attached.
 */
package app.shared

import elements.NodeElement
import modifier.ModifierNode
import preconditions.Errors
import selection.SelectionManager
import textfield.LegacyFieldState

internal data class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: TextInputSession,
    val legacyTextFieldState: LegacyFieldState,
    val textFieldSelectionManager: SelectionManager,
) : NodeElement() {

    override fun create(): ModifierNode {
        return LegacyPlatformTextInputNode(
            serviceAdapter = serviceAdapter,
            legacyTextFieldState = legacyTextFieldState,
            textFieldSelectionManager = textFieldSelectionManager,
        )
    }

    override fun update(node: ModifierNode) {
        // The cast assumes the node came from create, so any other node type throws
        // ClassCastException.
        val inputNode = node as LegacyPlatformTextInputNode
        // Stops the old adapter's input and detaches from it before the swap, so that adapter
        // keeps no session running and no reference to this node.
        if (inputNode.isAttached) {
            inputNode.serviceAdapter.c()
            inputNode.serviceAdapter.detachNode(inputNode)
        }
        inputNode.serviceAdapter = serviceAdapter
        if (inputNode.isAttached) {
            // A new adapter that is already linked to a node would be shared by two nodes, so
            // update raises an illegal-state error instead of overwriting the link.
            if (serviceAdapter.modifierNode != null) {
                Errors.illegalState("Expected textInputModifierNode to be null")
            }
            serviceAdapter.modifierNode = inputNode
        }
        inputNode.legacyTextFieldState = legacyTextFieldState
        inputNode.textFieldSelectionManager = textFieldSelectionManager
    }
}
