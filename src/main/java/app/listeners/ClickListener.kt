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

/**
 * One listener serves many screens: action picks the branch, and each branch casts target to its
 * type, so a mismatched target and action pair throws ClassCastException on click.
 */
class ClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                target as LandlordDisclaimerViewFragment
                NavigationHelper.navController(target).navigateUp()
            }
            1 -> {
                target as ViewMaintenanceRequestFragment
                // Collapsing sets expanded to false before showing verShowMore; expanding hides it
                // first. Each path also swaps the label text.
                if (target.requireBinding().expandableDescription.isExpanded()) {
                    target.requireBinding().expandableDescription.setExpanded(false, true)
                    target.requireBinding().gradient.visibility = View.VISIBLE
                    target.requireBinding().readAll.text =
                        target.getString(R.string.label_read_more)
                } else {
                    target.requireBinding().gradient.visibility = View.GONE
                    target.requireBinding().expandableDescription.setExpanded(true, true)
                    target.requireBinding().readAll.text =
                        target.getString(R.string.label_show_less)
                }

            }
            // Action 2 stands twice as well: UtilityProviderFormBottomSheet saves inline with its own
            // listener; it is kept in ClickListenerDuplicates, outside the build.
            // Actions 3 to 9, 16 and 27 were library code merged into this class (media3's player
            // control menus, material's date picker, stripe's card brand view, a library dialog's cancel,
            // the Mapbox compass); no app code builds them, and they are kept in ClickListenerLibraryCopies,
            // outside the build.
            10 -> {
                target as DocumentsToFillOutViewFragment
                // In the apply-now section flow the click goes to the apply-now destination;
                // otherwise NavigationHelper.navController(target).navigateUp() runs.
                if (target.requireViewModel().isApplyNowSectionFlow) {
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
                target.finish()
            }
            // Actions 13, 14, 20 and 28 stand twice: AddFilesView, StubView, EditPriceDialogFragment and
            // CouponDialogFragment handle these clicks inline, with their own listeners, and no code builds
            // these actions; they are kept in ClickListenerDuplicates, outside the build.
            15 -> {
                target as CollectionsFragment
                NavigationHelper.navController(target).navigateUp()
            }
            17 -> {
                target as BedsRangeView
                target.reset()
                // INVISIBLE hides the reset control while keeping its layout space, so the row
                // does not shift.
                view.visibility = View.INVISIBLE
            }
            18 -> {
                target as FilterOptionsAdapter
                target.clearSelection()
                // The clear control is hidden as INVISIBLE, keeping its space in the layout.
                view.visibility = View.INVISIBLE
            }
            19 -> {
                target as VehiclesEditFragment
                val viewModel = target.requireViewModel()
                // Same branching as the documents screen: the apply-now flow wins over
                // NavigationHelper.navController(target).navigateUp().
                if (viewModel.isApplyNowSectionFlow) {
                    NavigationHelper.navController(target).navigate(R.id.action_to_apply_now, null, null)
                } else {
                    NavigationHelper.navController(target).navigateUp()
                }
            }
            21 -> {
                target as SydeTixFragment
                NavigationHelper.navController(target).navigate(R.id.action_search)
            }
            22 -> {
                target as NotifyLeaseFragment
                NavigationHelper.navController(target).navigateUp()
            }
            23 -> {
                target as LeaseFinancialFragment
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
                target as LeaseInsuranceFragment
                NavigationHelper.navController(target).navigateUp()
            }
        }
    }

}
