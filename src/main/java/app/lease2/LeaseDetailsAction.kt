package app.lease2

import androidx.navigation.fragment.findNavController
import app.events.openUrlInBrowser
import app.navigation.navigateSafely
import com.mobile.whitelabel.presentation.main.rent.leases.details.LeaseDetailsFragment
import com.tenantcloud.tenant.R

/**
 * Actions of the lease details screen, selected by [mode]:
 * 0 opens the web login, 1 closes the screen, anything else opens roommates and dependents.
 */
class LeaseDetailsAction(val fragment: LeaseDetailsFragment, val mode: Int) : Function0<Unit> {
    override fun invoke() {
        // Any mode other than 0 or 1 lands in the last branch; the details observer passes 2 for
        // the last participants item.
        when (mode) {
            0 -> openUrlInBrowser(fragment.requireContext(), "https://home.rentals.example/login", fragment.dialog)
            1 -> fragment.requireActivity().finish()
            else -> navigateSafely(R.id.action_to_lease_roommates_and_dependents, fragment.findNavController())
        }
    }
}
