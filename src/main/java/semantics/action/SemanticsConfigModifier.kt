/*
 * A semantics modifier that sets merge-descendants and runs configBlock. Each read of
 * configuration applies them to a fresh SemanticsConfiguration. e applies them to a new
 * SemanticsNode, and h updates an existing SemanticsNode in place.
 */
package semantics.action

import modifier.q_2
import h4.d1_2

class SemanticsConfigModifier(
    val mergeDescendants: Boolean,
    val configBlock: SemanticsConfiguration.() -> Unit,
) : d1_2(), SemanticsModifier {

    override val configuration: SemanticsConfiguration get() {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = mergeDescendants
        configBlock(config)
        return config
    }

    override fun e() = SemanticsNode(configBlock, mergeDescendants, false)

    override fun h(node: q_2) {
        val semanticsNode = node as SemanticsNode
        semanticsNode.mergeDescendants = mergeDescendants
        semanticsNode.configBlock = configBlock
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsConfigModifier) return false
        // configBlock is compared by identity. Two instances built from separate but identical
        // lambdas are therefore unequal.
        return mergeDescendants == other.mergeDescendants && configBlock === other.configBlock
    }

    override fun hashCode() = 31 * mergeDescendants.hashCode() + configBlock.hashCode()
}
