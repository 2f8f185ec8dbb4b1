/*
 * Supplies a ChatUpdateJob node that carries the option. create builds a fresh node, and update
 * rewrites the option on an existing node and then invalidates it.
 */
package app.workflow

import app.node.ModifierNodeElement
import app.node.ViewModelHelper
import io.intercom.android.sdk.survey.ui.questiontype.choice.d_2

/**
 * Modifier node element factory.
 */
class ChoiceNodeElement(
    private val option: d_2
) : ModifierNodeElement<ChatUpdateJob>() {

    override fun create(): ChatUpdateJob {
        val node = ChatUpdateJob()
        node.option = option
        return node
    }

    override fun update(node: ChatUpdateJob) {
        node.option = option
        // Invalidation comes after the option is assigned, so the node is marked dirty with the
        // new value already in place.
        ViewModelHelper.invalidate(node)
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChoiceNodeElement) return false
        // Uses reference identity, while hashCode uses option.hashCode(), so two distinct but
        // equal options give unequal elements.
        return this.option === other.option
    }
}
