package app.listeners

import android.view.View
import com.mobile.whitelabel.presentation.main.application.sections.vehicles.edit.VehiclesEditFragment
import com.mobile.whitelabel.presentation.main.more.mr.view.ViewMaintenanceRequestFragment
import com.mobile.whitelabel.utils.ui.rangeView.custom.BedsRangeView
import com.tenantcloud.tenant.R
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
            // Action 2 stands twice as well: UtilityProviderFormBottomSheet saves inline with its own
            // listener; it is kept in ClickListenerDuplicates, outside the build.
            // Actions 3 to 9, 16 and 27 were library code merged into this class (media3's player
            // control menus, material's date picker, stripe's card brand view, a library dialog's cancel,
            // the Mapbox compass); no app code builds them, and they are kept in ClickListenerLibraryCopies,
            // outside the build.
            // Actions 13, 14, 20 and 28 stand twice: AddFilesView, StubView, EditPriceDialogFragment and
            // CouponDialogFragment handle these clicks inline, with their own listeners, and no code builds
            // these actions; they are kept in ClickListenerDuplicates, outside the build.
            // Actions 0, 10 to 12, 15, 18 and 21 to 26 and the else branch (screens' back and close
            // buttons and similar) are built by no caller; they are kept, unchanged, in ClickListenerUnbuilt, so
            // that this listener does not tie the screens it is built for to all those other screens.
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
            17 -> {
                target as BedsRangeView
                target.reset()
                // INVISIBLE hides the reset control while keeping its layout space, so the row
                // does not shift.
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
            // The else branch (a lease insurance screen going back) is kept in ClickListenerUnbuilt too.
        }
    }

}
