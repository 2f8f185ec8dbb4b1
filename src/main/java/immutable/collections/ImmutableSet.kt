/*
 * Marks a read-only Set and adds no members of its own.
 */
package immutable.collections

interface ImmutableSet<E> : Set<E>
