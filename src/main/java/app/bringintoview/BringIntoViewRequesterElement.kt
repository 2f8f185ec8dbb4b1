/*
 * Creates and updates BringIntoViewRequesterNode instances for a given requester. Elements compare
 * and hash by requester alone, so two elements built with equal requesters count as the same
 * element.
 */
package app.bringintoview

import node.ModifierNodeElement

/**
 * A [ModifierNodeElement] for [BringIntoViewRequesterNode]s.
 */
internal class BringIntoViewRequesterElement(val requester: BringIntoViewRequester) :
    ModifierNodeElement<BringIntoViewRequesterNode>() {

    override fun create(): BringIntoViewRequesterNode {
        return BringIntoViewRequesterNode().also { it.bringIntoViewRequester = requester }
    }

    /**
     * Moves the node's registration. It is first dropped from the old requester's list, when that
     * requester is a BringIntoViewRequesterImpl, and then added to the new one, so a reused node
     * is never listed twice.
     */
    override fun update(node: BringIntoViewRequesterNode) {
        (node.bringIntoViewRequester as? BringIntoViewRequesterImpl)?.requesters?.remove(node)

        val implRequester = requester
        if (implRequester is BringIntoViewRequesterImpl) {
            implRequester.requesters.add(node)
        }
        node.bringIntoViewRequester = implRequester
    }

    override fun hashCode(): Int {
        return requester.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BringIntoViewRequesterElement) return false
        if (requester != other.requester) return false
        return true
    }
}
