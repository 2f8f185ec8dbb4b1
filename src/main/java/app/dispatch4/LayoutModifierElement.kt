/*
 * Builds and refreshes a3_2 nodes. e creates a new node and h updates an existing one, and both
 * copy state into Z and block into y0, so a node ends up with the same values by either path.
 */
package app.dispatch4

import di.c_2
import modifier.q_2
import h4.d1_2
import app.dispatch4.a3_2
import app.dispatch4.h0_2

internal class LayoutModifierElement(
    val state: h0_2,
    val block: Function2<*, *, *>,
    val key: Any
) : d1_2() {

    override fun e(): q_2 {
        val layoutModifierNode = a3_2()
        layoutModifierNode.Z = this.state
        layoutModifierNode.y0 = this.block
        return layoutModifierNode
    }

    override fun h(node: q_2) {
        val layoutModifierNode = node as a3_2
        layoutModifierNode.Z = this.state
        layoutModifierNode.y0 = this.block
    }

    // The block is not part of equality or the hash.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutModifierElement) return false
        // State is compared by reference and key by equals.
        if (this.state !== other.state) return false
        if (this.key != other.key) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses state and key, the same two values that equals compares.
        val result = c_2.f(this.state.hashCode() * 31, 31, false)
        return this.key.hashCode() + result
    }
}
