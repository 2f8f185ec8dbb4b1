package dragdrop

import nodes.NodeElement

/**
 * Element that always hands out the manager's root target node.
 */
class DragAndDropNodeElement(
    val manager: DragAndDropManager,
) : NodeElement<DragAndDropTargetNode>() {

    /**
     * Never builds a node: every call returns the manager's single root node, and update leaves it
     * unchanged.
     */
    override fun create(): DragAndDropTargetNode = manager.rootNode

    override fun update(node: DragAndDropTargetNode) {}

    /**
     * Equal only to itself; the hash comes from the root node, so equal elements always hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = manager.rootNode.hashCode()
}
