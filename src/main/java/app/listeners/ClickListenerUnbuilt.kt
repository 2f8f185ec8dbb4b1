/*
 * A click listener that turns a fixed integer action code into one screen-specific response, with
 * the target cast to whatever type that action expects. The two constructor values never change,
 * and each click reads them again, so one instance can be attached to a view and clicked any
 * number of times. Most actions go back through the navigation controller from NavigationHelper.
 * Others navigate to a destination, finish the host activity, open SettingsActivity or clear a
 * filter selection. A target whose type does not match its action throws ClassCastException only
 * when the view is clicked.
 */
package app.listeners

import android.content.Intent
import android.view.View
import com.mobile.whitelabel.presentation.main.application.apply.ApplyNowFragment
import com.mobile.whitelabel.presentation.main.application.sections.disclaimer.view.LandlordDisclaimerViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.documets.edit.DocumentsToFillOutViewFragment
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.collections.CollectionsFragment
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.credit.factors.ScoreFactorsFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.mobile.whitelabel.presentation.main.more.pb.main.SydeTixFragment
import com.mobile.whitelabel.presentation.main.more.settings.SettingsActivity
import com.mobile.whitelabel.presentation.main.more.settings.notifications.base.NotifyBaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.lease.NotifyLeaseFragment
import com.mobile.whitelabel.presentation.main.more.settings.notifications.main.NotifyMainFragment
import com.mobile.whitelabel.presentation.main.more.web.WebActivity
import com.mobile.whitelabel.presentation.main.rent.leases.details.financial.LeaseFinancialFragment
import com.mobile.whitelabel.presentation.main.rent.leases.details.insurance.LeaseInsuranceFragment
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.tenantcloud.tenant.R
import ui.filter.FilterOptionsAdapter
import navigation.NavigationHelper

// Moved out of ClickListener.kt unchanged (the class renamed): the actions no caller builds (0, 10 to 12,
// 15, 18, 21 to 26 and the else branch). ClickListener keeps the actions its callers build (1, 17,
// 19), so it no longer ties those screens to every screen below.
class ClickListenerUnbuilt(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * The view passed in is the clicked control itself, and only action 18 uses it.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Because target is a val, this bare cast smart-casts it for the lines below, and
                // a target of the wrong type throws here, before any navigation.
                target as LandlordDisclaimerViewFragment
                NavigationHelper.navController(target).navigateUp()
            }
            10 -> {
                target as DocumentsToFillOutViewFragment
                // In the apply-now section flow the click goes to the apply-now destination;
                // otherwise NavigationHelper.navController(target).navigateUp() runs.
                if (target.requireViewModel().isApplyNowSectionFlow) {
                    // Both null arguments mean the apply-now destination gets no argument bundle
                    // and no custom navigation options.
                    NavigationHelper.navController(target).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.navController(target).navigateUp()
                }
            }
            11 -> {
                target as NotifyBaseFragment
                NavigationHelper.navController(target).navigateUp()
            }
            12 -> {
                target as WebActivity
                // Finishing the web activity closes the whole screen rather than popping a
                // back-stack entry.
                target.finish()
            }
            15 -> {
                target as CollectionsFragment
                NavigationHelper.navController(target).navigateUp()
            }
            18 -> {
                target as FilterOptionsAdapter
                // The selection is cleared before the control hides, so the hidden clear control
                // never sits beside a stale selection.
                target.clearSelection()
                // The clear control is hidden as INVISIBLE, keeping its space in the layout.
                view.visibility = View.INVISIBLE
            }
            21 -> {
                target as SydeTixFragment
                // No arguments are passed, so the search destination starts without any state from
                // this screen.
                NavigationHelper.navController(target).navigate(R.id.action_search)
            }
            22 -> {
                target as NotifyLeaseFragment
                NavigationHelper.navController(target).navigateUp()
            }
            23 -> {
                target as LeaseFinancialFragment
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                target.startActivity(
                    Intent(
                        target.requireActivity(),
                        SettingsActivity::class.java
                    ).apply {
                        // This extra tells SettingsActivity to open on payments.
                        putExtra(
                            "isOpenPayments",
                            true
                        )
                    }
                )
            }
            24 -> {
                target as ApplyNowFragment
                // The host activity finishes only when navigateUp() returns false.
                if (NavigationHelper.navController(target).navigateUp()
                    .not()
                ) {
                    // For example, when nothing is left to go back to, navigateUp() returns false,
                    // and without this call the click would do nothing visible.
                    target.requireActivity().finish()
                }
            }
            25 -> {
                target as ScoreFactorsFragment
                NavigationHelper.navController(target).navigateUp()
            }
            26 -> {
                target as NotifyMainFragment
                // The whole host activity finishes, not just this fragment.
                target.requireActivity().finish()
            }
            else -> {
                // Any action code not matched above, for example 1, 17 or 19, ends up here and
                // needs a LeaseInsuranceFragment target, or the cast throws.
                target as LeaseInsuranceFragment
                NavigationHelper.navController(target).navigateUp()
            }
        }
    }
}
