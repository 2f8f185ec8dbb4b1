// app.util2.ClickHandler's modes 0 and 1 and their helpers, moved here unchanged: no caller
// builds them (only LeaseAdapter's mode 3 is built). Kept outside the build.
package app.util2

import android.view.View
import lease2.LeaseAdapter
import analytics.Analytics
import app.application.ui.ActionShowInfo
import app.application.ui.ApplicationDetailsViewModel
import navigation.NavigationHelper
import com.mobile.whitelabel.databinding.FragmentStepsBinding
import com.mobile.whitelabel.enums.AnalyticsEventNames
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.main.application.details.ApplicationDetailsFragment
import com.mobile.whitelabel.presentation.onboarding.steps.StepsFragment
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

/**
 * The click target and list position are fixed at construction. mode decides how target is cast
 * and handled; any mode other than 0 or 1 makes onClick do nothing.
 */
class ClickHandlerScreens(val target: Any, val position: Int, val mode: Int) {
    fun onClick() {
        when (mode) {
            0 -> {
                selectItem(target as DeleteClickListener)
            }
            1 -> {
                (target as ApplicationDetailsFragment).showInfo()
            }
        }
    }
    /**
     * Records the info-view analytics event through the view model before navigating, then passes
     * the captured position into ActionShowInfo.
     */
    private fun ApplicationDetailsFragment.showInfo() {
        val x = requireViewModel() as ApplicationDetailsViewModel
        Analytics.trackEvent(
            x.analytics,
            AnalyticsEventNames.TENANT_VIEWS_LISTING_APPLICATION_INFO
        )
        NavigationHelper.findNavController(this)
            .navigate(ActionShowInfo(position))
    }

    /**
     * Reports the item at position only when it differs from the currently selected index, so
     * tapping the current item changes nothing. The popup is dismissed in both cases.
     */
    private fun selectItem(x: DeleteClickListener) {
        val dialog = x.dialog
        if (position != x.selectedIndex) {
            ChoiceDialog.onItemChosen(dialog, x.items[position])
        }
        dialog.popup.dismiss()
    }
}
