/*
 * Carries a text field's transformed text, value, state, flags, offset mapping, manager, IME
 * options and focus requester into an h_2 node. e() fills a fresh node. h() copies new values into
 * an existing node and calls h4.o_2.j on it only when enabled, editability, IME options or the
 * value check changes. Both set manager.g to an f_2 for the node, though h() does so only when the
 * manager itself is replaced.
 */
package app.shared

import app.shared.f_2
import app.shared.h_2
import h4.d1_2
import app.payments.binding.w0_2
import app.focus.a0_2
import app.textfield.p0_2
import x4.b0_2
import x4.w_2
import x4.k_2
import x4.q_2
import app.functions.q0_2

class CoreTextFieldSemanticsModifier(
    val transformedText: b0_2,
    val value: w_2,
    val state: p0_2,
    val readOnly: Boolean,
    val enabled: Boolean,
    val offsetMapping: q_2,
    val manager: w0_2,
    val imeOptions: k_2,
    val focusRequester: a0_2,
) : d1_2() {
    override fun e(): h3.q_2 = h_2().also { node ->
        node.z0 = transformedText
        node.A0 = value
        node.B0 = state
        node.C0 = readOnly
        node.D0 = enabled
        node.E0 = offsetMapping
        node.F0 = manager
        node.G0 = imeOptions
        node.H0 = focusRequester
        manager.g = f_2(node, 4)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoreTextFieldSemanticsModifier) return false
        return transformedText == other.transformedText &&
            value == other.value &&
            state == other.state &&
            readOnly == other.readOnly &&
            enabled == other.enabled &&
            offsetMapping == other.offsetMapping &&
            manager == other.manager &&
            imeOptions == other.imeOptions &&
            focusRequester == other.focusRequester
    }

    override fun h(node: h3.q_2) {
        val fieldNode = node as h_2
        // The old values must be read before the fields below are overwritten, or every change
        // check would compare equal values.
        val prevEnabled = fieldNode.D0
        val prevEnabledAndFocusable = fieldNode.D0 && !fieldNode.C0
        val prevImeSemantics = fieldNode.G0
        val prevManager = fieldNode.F0

        // This uses the same formula as prevEnabledAndFocusable, so the two differ only when
        // editability flips. For example, enabled with readOnly going from false to true turns
        // true into false and triggers h4.o_2.j.
        val editable = !readOnly && enabled
        // Always set all fields in case any of them changed.
        fieldNode.z0 = transformedText
        fieldNode.A0 = value
        fieldNode.B0 = state
        fieldNode.C0 = readOnly
        fieldNode.D0 = enabled
        fieldNode.E0 = offsetMapping
        fieldNode.F0 = manager
        fieldNode.G0 = imeOptions
        fieldNode.H0 = focusRequester
        // Notify the node to invalidate if any fields that affect semantics changed.
        if (enabled != prevEnabled ||
            editable != prevEnabledAndFocusable ||
            imeOptions != prevImeSemantics ||
            !q0_2.c(value.b)
        ) {
            h4.o_2.j(fieldNode)
        }
        // Only a replaced manager gets a new f_2. An unchanged manager keeps the reference it
        // already holds.
        if (manager != prevManager) {
            manager.g = f_2(fieldNode, 0)
        }
    }

    /**
     * Uses only fields that equals compares, so equal modifiers hash equally. The constant false
     * hash sits between enabled and offsetMapping, matching the isPassword=false that toString
     * prints.
     */
    override fun hashCode(): Int {
        var result = transformedText.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + readOnly.hashCode()
        result = 31 * result + enabled.hashCode()
        val isPassword = false.hashCode()
        result = 31 * result + isPassword
        result = 31 * result + offsetMapping.hashCode()
        result = 31 * result + manager.hashCode()
        result = 31 * result + imeOptions.hashCode()
        result = 31 * result + focusRequester.hashCode()
        return result
    }

    override fun toString() =
        "CoreTextFieldSemanticsModifier(" +
            "transformedText=$transformedText, value=$value, state=$state, readOnly=$readOnly, " +
            "enabled=$enabled, isPassword=${false}, offsetMapping=$offsetMapping, " +
            "manager=$manager, imeOptions=${imeOptions}, focusRequester=$focusRequester" +
        ")"
}
