package semantics.action

/**
 * An accessibility action with an optional label.
 */
class AccessibilityAction(
    /**
     * The label of the action.
     */
    val label: String?,
    /**
     * The action to execute.
     */
    val action: rd0.g_2?,
) {
    /**
     * A null label or action hashes as 0, matching equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction) return false

        if (this.label != other.label) return false
        if (this.action != other.action) return false

        return true
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
