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

class ClickHandler(
    val target: Any,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                selectItem(target as DeleteClickListener)
            }
            1 -> {
                (target as ApplicationDetailsFragment).showInfo()
            }
            2 -> {
                (target as SpringDotsIndicator).setDotsSelected(position)
            }
            3 -> {
                (target as LeaseAdapter).notifyItemClicked(position)
            }
            else -> {
                ((target as StepsFragment).requireBinding() as FragmentStepsBinding).viewPager.setCurrentItem(position + 1, true)
            }
        }
    }

    private fun SpringDotsIndicator.setDotsSelected(position: Int) {
        if (dotsClickable) {
            // Clicks are ignored while the dots are not clickable or when position is not below
            // the page count. A null pager counts as zero pages.
            if (position < (pager?.count ?: 0)) {
                pager!!.setCurrentItem(position, true)
            }
        }
    }

    private fun LeaseAdapter.notifyItemClicked(item: Int) {
        val listener = onClick
        // The item at position must be a Lease, or the cast throws.
        val lease = getItem(item) as Lease
        listener(lease)
    }

    private fun ApplicationDetailsFragment.showInfo() {
        val x = requireViewModel() as ApplicationDetailsViewModel
        // The event is tracked before navigating, so it is recorded even if navigation fails.
        Analytics.trackEvent(
            x.analytics,
            AnalyticsEventNames.TENANT_VIEWS_LISTING_APPLICATION_INFO
        )
        NavigationHelper.findNavController(this)
            .navigate(ActionShowInfo(position))
    }

    private fun selectItem(x: DeleteClickListener) {
        val dialog = x.dialog
        // Choosing the item that is already selected only closes the popup and does not report a
        // choice.
        if (position != x.selectedIndex) {
            ChoiceDialog.onItemChosen(dialog, x.items[position])
        }
        // The popup is dismissed whether or not a new item was chosen.
        dialog.popup.dismiss()
    }
}
