/*
 * Keeps a node listed in its requester's requesters vector while attached: onAttach adds it and
 * onDetach removes it. Only BringIntoViewRequesterImpl requesters hold such a list.
 */
package app.bringintoview

import modifier.Node

/**
 * A [Node] that keeps itself registered with its [BringIntoViewRequester] while attached.
 */
internal class BringIntoViewRequesterNode : Node() {
    var bringIntoViewRequester: BringIntoViewRequester? = null

    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * Removing first makes attaching idempotent, so a node already added by update stays in the
     * vector once.
     */
    override fun onAttach() {
        (bringIntoViewRequester as? BringIntoViewRequesterImpl)?.requesters?.remove(this)

        val implRequester = bringIntoViewRequester
        if (implRequester is BringIntoViewRequesterImpl)  {
            implRequester.requesters.add(this)
        }
        bringIntoViewRequester = implRequester
    }

    override fun onDetach() {
        (bringIntoViewRequester as? BringIntoViewRequesterImpl)?.requesters?.remove(this)
    }
}
