/*
 * Joins two ApplicationSectionScope chains so that folding, predicate checks, equality and
 * printing see outer's elements first and inner's after.
 */
package modifier

/**
 * A Modifier that combines the effects of two Modifiers in sequence.
 */
class CombinedModifier(
    val outer: ApplicationSectionScope,
    val inner: ApplicationSectionScope
) : ApplicationSectionScope {
    /**
     * Outer's fold result seeds inner's fold, so outer's elements are visited first.
     */
    override fun <R> foldIn(
        initial: R,
        operation: (R, ChatMutex) -> R
    ): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)


    override fun all(predicate: (ChatMutex) -> Boolean): Boolean =
        outer.all(predicate) && inner.all(predicate)


    override fun equals(other: Any?): Boolean =
        other is CombinedModifier && outer == other.outer && inner == other.inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()

    /**
     * Joins elements with commas, so elements a and b print as [a, b].
     */
    override fun toString() = "[" + foldIn("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
