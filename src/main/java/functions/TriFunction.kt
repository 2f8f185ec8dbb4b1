package functions

/**
 * A function of three arguments: the adapter-delegate item matchers (item, list, position) and the
 * binders that take three values are written against this name.
 */
typealias TriFunction<A, B, C, R> = (A, B, C) -> R
