package app.compose.node

import modifier.q_2
import h4.d1_2

/**
 * Node element that creates [ScreenState] nodes and hands them its [producer].
 *
 * @param producer Function passed to every [ScreenState] node this element creates or updates
 */
internal class FunctionNodeFactory(val producer: () -> Unit) :
    d1_2<q_2>() {

    /**
     * A fresh node takes the producer held by this element at creation time.
     */
    override fun e(): q_2 {
        return ScreenState(producer)
    }

    /**
     * The cast assumes the node was created by e, so it is always a ScreenState.
     */
    override fun h(node: q_2) {
        (node as ScreenState).producer = producer
    }

    override fun hashCode(): Int = producer.hashCode()

    /**
     * Equality is by producer identity, so a new but identical lambda still counts as a different
     * element.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other) || ((other is FunctionNodeFactory) && (this.producer === other.producer))
    }
}
