/*
 * A semantics modifier that turns off merging and turns on clearing. configuration sets
 * isMergingSemanticsOfDescendants false and isClearingSemantics true before running configBlock,
 * and e passes the same fixed flags to a new SemanticsNode.
 */
package semantics.action

import modifier.q_2
import h4.d1_2

class SemanticsSetModifier(
    val configBlock: SemanticsConfiguration.() -> Unit,
) : d1_2(), SemanticsModifier {

    override val configuration: SemanticsConfiguration get() {
        val config = SemanticsConfiguration()
        config.isMergingSemanticsOfDescendants = false
        config.isClearingSemantics = true
        configBlock(config)
        return config
    }

    override fun e() = SemanticsNode(configBlock, false, true)

    /**
     * Only configBlock is copied onto an existing node. The flags given in e are constants, so h
     * has nothing else to update.
     */
    override fun h(node: q_2) {
        val semanticsNode = node as SemanticsNode
        semanticsNode.configBlock = configBlock
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsSetModifier) return false
        return configBlock === other.configBlock
    }

    override fun hashCode() = configBlock.hashCode()
}
