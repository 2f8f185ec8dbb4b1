package app.bringintoview

import app.collection.MutableVector
import layout.LayoutCoordinates
import relocation.bringNodeIntoView

internal class BringIntoViewRequesterImpl : BringIntoViewRequester {
    /**
     * Starts with room for 16 nodes and grows as more register.
     */
    val requesters = MutableVector(arrayOfNulls<BringIntoViewRequesterNode>(16))

    suspend fun bringIntoView(coordinates: LayoutCoordinates?) {
        // Iterates over a snapshot of the registered nodes taken before the first suspension.
        val content = requesters.content.copyOf()
        val size = requesters.size
        // Nodes are brought into view one at a time, in registration order.
        for (i in 0 until size) {
            val node = content[i] as BringIntoViewRequesterNode
            bringNodeIntoView(node) { coordinates }
        }
    }
}
