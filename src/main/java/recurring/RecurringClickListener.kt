/*
 * Handles clicks on controls of the recurring screen, choosing its behaviour from the mode given
 * at construction.
 */
package recurring

import android.view.View

import com.mobile.whitelabel.models.leases.LeaseRecurring
import com.mobile.whitelabel.presentation.main.home.auth.recurring.RecurringFragment
import com.tenantcloud.tenant.R

import navigation.NavigationHelper

/**
 * Click handler of [RecurringFragment]: mode 0 opens the autopay screen,
 * any other value posts the next invoice of [recurring].
 */
class RecurringClickListener(
    val fragment: RecurringFragment,
    val recurring: LeaseRecurring,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Mode 0 picks its target from the autopay label that the fragment callback set: the
        // manage string opens the autopay view, and any other text opens autopay setup. Every
        // other mode starts progress and calls breakLease with the recurring's id.
        when (mode) {
            0 -> {
                if (fragment.requireBinding().autopayValue.text == fragment.getString(R.string.manage)) {
                    NavigationHelper.navController(fragment)
                        .navigate(ActionToAutopayView(recurring))
                } else {
                    NavigationHelper.navController(fragment)
                        .navigate(ActionToAutopaySetup(recurring))
                }
            }

            else -> {
                fragment.startProgress()
                fragment.requireViewModel().breakLease(recurring.id)
            }
        }
    }
}
