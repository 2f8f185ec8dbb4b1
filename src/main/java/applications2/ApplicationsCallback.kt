/*
 * One callback class serving four applications-screen events, chosen by kind. Kinds 0 and 1
 * refresh the adapter only when given true. Kind 2 opens search from the host activity, and any
 * other kind navigates to the details of the given application id.
 */
package applications2

import android.view.View
import androidx.navigation.fragment.findNavController
import com.mobile.whitelabel.presentation.main.applications.ApplicationsFragment
import com.mobile.whitelabel.presentation.main.more.search.openSearch
import com.tenantcloud.tenant.R
import kotlin.jvm.functions.Function1
import kotlin.Unit

class ApplicationsCallback(
    private val fragment: ApplicationsFragment,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> if (p1 as Boolean) {
                fragment.applicationsAdapter.refresh()
            }
            1 -> if (p1 as Boolean) {
                fragment.applicationsAdapter.refresh()
            }
            2 -> {
                // The cast only checks that the argument is a View, and another type throws
                // ClassCastException.
                p1 as View
                fragment.requireActivity().openSearch()
            }
            else -> {
                // Every kind above 2 lands here and expects an Int id.
                val id = p1 as Int
                fragment.findNavController().navigate(ActionToApplicationDetails(id))
            }
        }
    }
}
