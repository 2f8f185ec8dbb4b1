/*
 * Orders values from largest to smallest by comparing b against a; reversing it gives
 * AscendingComparator back.
 */
package comparators

/**
 * Comparator for descending order
 */
object DescendingComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return (b as Comparable<Any>).compareTo(a as Comparable<Any>)
    }

    override fun reversed(): Comparator<Any> {
        return AscendingComparator
    }
}
