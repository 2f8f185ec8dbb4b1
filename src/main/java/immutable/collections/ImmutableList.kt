/*
 * Defines a read-only list whose add, set, remove and filter operations return a new ImmutableList
 * rather than changing the receiver; builder returns a ListBuilder of the same element type.
 */
package immutable.collections

import app.collections.persistent.ListBuilder
import filter.ElementFilter

interface ImmutableList<out E> : List<E> {

    fun filterTo(nonConditionState: ElementFilter): ImmutableList<E>

    fun add(index: Int, element: @UnsafeVariance E): ImmutableList<E>

    fun add(element: @UnsafeVariance E): ImmutableList<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): ImmutableList<E>

    fun builder(): ListBuilder<@UnsafeVariance E>

    fun removeElementAt(index: Int): ImmutableList<E>

    fun set(index: Int, element: @UnsafeVariance E): ImmutableList<E>
}
