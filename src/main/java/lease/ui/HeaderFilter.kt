/*
 * A three-argument predicate that is true only for SectionItem.Header items; it ignores the list
 * and index arguments.
 */
package lease.ui

import com.mobile.whitelabel.models.leases.SectionItem

import kotlin.jvm.functions.Function3 as TriFunction

internal class HeaderFilter : TriFunction<Any?, List<*>, Int, Boolean> {
    override fun invoke(
        item: Any?,
        list: List<*>,
        index: Int,
    ) = item is SectionItem.Header
}
