/*
 * Dispatches one click by mode. Mode 2 selects a dot in a SpringDotsIndicator, mode 3 hands a
 * lease row to a LeaseAdapter's onClick, and any other mode moves the steps fragment's view pager
 * to the page after position with smooth scrolling. The target must have the type its mode
 * expects, or the cast throws ClassCastException.
 */
package app.util2

import android.view.View
import lease2.LeaseAdapter
import com.mobile.whitelabel.databinding.FragmentStepsBinding
import com.mobile.whitelabel.models.jsonapi.transaction.Lease
import com.mobile.whitelabel.presentation.onboarding.steps.StepsFragment
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class ClickHandler(
    val target: Any,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Modes 0 (a choice popup's item) and 1 (the application info link) no caller builds;
        // they are kept in ClickHandlerScreens, outside the build.
        when (mode) {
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
            // A missing pager counts as zero pages, so the click is ignored; so is any position at
            // or past the page count.
            if (position < (pager?.count ?: 0)) {
                pager!!.setCurrentItem(position, true)
            }
        }
    }

    private fun LeaseAdapter.notifyItemClicked(item: Int) {
        val listener = onClick
        // The adapter's item is cast to Lease before being passed to the stored listener, so a
        // non-Lease item throws.
        val lease = getItem(item) as Lease
        listener(lease)
    }


}
