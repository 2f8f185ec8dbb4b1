/*
 * Orders any two values by their own natural order, casting both to Comparable; reversing it gives
 * DescendingComparator.
 */
package comparators

/**
 * Comparator for ascending order
 */
object AscendingComparator : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return (a as Comparable<Any>).compareTo(b as Comparable<Any>)
    }

    override fun reversed(): Comparator<Any> {
        return DescendingComparator
    }
}
