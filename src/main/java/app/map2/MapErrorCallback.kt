/*
 * Shows an error for one item of a MapFragment when invoked. The item index comes from the second
 * part of the pair, and the error comes from a Res that must be Res.ERROR. The kind value is read,
 * but both branches behave the same, and the argument is ignored.
 */
package app.map2

import com.mobile.whitelabel.models.Res
import com.mobile.whitelabel.presentation.main.more.search.options.map.MapFragment

class MapErrorCallback(
    @JvmField val fragment: MapFragment,
    @JvmField val pair: Pair<*, *>,
    @JvmField val res: Res<*>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        when (kind) {
            0 -> {
                // pair.second must be a Number and is truncated to an Int index. For example, 3.0
                // selects item 3.
                val index = (this.pair.second as Number).toInt()
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showItemError(index, error)
                return Unit
            }
            else -> {
                val index = (this.pair.second as Number).toInt()
                val error = (this.res as Res.ERROR<*>).error
                this.fragment.showItemError(index, error)
                return Unit
            }
        }
    }
}
