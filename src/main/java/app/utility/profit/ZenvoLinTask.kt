package app.utility.profit

import com.mobile.whitelabel.databinding.FragmentZenvoLinListBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.more.utilities.list.ListZenvoLinFragment

/**
 * Runnable whose target and arguments are cast according to kind; each branch expects its own
 * types. Kind 0 is the app's; the library kinds that were merged here are in
 * ZenvoLinTaskLibraryCopies.
 */
class ZenvoLinTask(
    val target: Any?,
    val argument1: Any?,
    val argument2: Any?,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Scrolls both pagers to the lease with the given id, or to the first one
                val fragment = target as ListZenvoLinFragment
                val id = argument1 as String
                val list = argument2 as List<*>
                // An unknown id falls back to 0; for leases with ids a, b, c and id "b" the index
                // is 1. Both pagers jump without animation.
                val index = list.indexOfFirst { (it as Lease).id == id }.takeIf { it >= 0 } ?: 0
                (fragment.requireBinding() as FragmentZenvoLinListBinding).utilitiesViewPager.setCurrentItem(index, false)
                (fragment.requireBinding() as FragmentZenvoLinListBinding).leaseViewPager.setCurrentItem(
                    index,
                    false,
                )
            }

            else -> throw IllegalArgumentException("Unknown kind " + kind)
        }
    }
}
