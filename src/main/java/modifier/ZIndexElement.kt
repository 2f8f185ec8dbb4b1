/*
 * Passes a z-index value to a ZIndexModifierNode, both when the node is created and when an
 * existing node is updated.
 */
package modifier

import node.ModifierElement

data class ZIndexElement(val zIndex: Float) : ModifierElement<ZIndexModifierNode>() {
    override fun create() = ZIndexModifierNode().also {
        it.zIndex = zIndex
    }

    /**
     * The node must be a ZIndexModifierNode; any other type makes the cast throw.
     */
    override fun update(node: BaseModifierNode) {
        (node as ZIndexModifierNode).zIndex = zIndex
    }

}
