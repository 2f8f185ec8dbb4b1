/*
 * Handles clicks for two screens with one View.OnClickListener, choosing the behaviour from the
 * integer action code. Code 2 flips the expanded state of a ViewSydeTixFragment's description, and
 * any other code navigates up from a ScreeningCriminalAsurintListFragment. The target is cast
 * without a check, so it must be the fragment type its action expects, or onClick throws
 * ClassCastException.
 */
package app.ui.listeners

import android.view.View


import com.mobile.whitelabel.databinding.FragmentSydeTixViewBinding
import com.mobile.whitelabel.presentation.main.applications.screening.info.main.background.list.ScreeningCriminalAsurintListFragment
import com.mobile.whitelabel.presentation.main.more.pb.view.ViewSydeTixFragment
import com.tenantcloud.tenant.R


import navigation.navController



/**
 * target is the fragment the click acts on, and action chooses both how target is cast and what is
 * done.
 */
class ClickHandler(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 2 toggles a board item's description; any other action (29 is the one built) is
        // treated as ScreeningCriminalAsurintListFragment. Actions no caller builds are kept in
        // ClickHandlerScreens, outside the build.
        when (action) {
            2 -> {
                // ViewSydeTixFragment
                (target as ViewSydeTixFragment).let { fragment ->
                    val binding = fragment.requireBinding() as FragmentSydeTixViewBinding
                    // The two branches mirror each other: descriptionSecondPart is shown only
                    // while the description is collapsed, and readAll then reads show more,
                    // otherwise show less.
                    if (binding.expandableDescription.isExpanded()) {
                        binding.expandableDescription.setExpanded(false, true)
                        binding.descriptionSecondPart.visibility = View.VISIBLE
                        binding.readAll.text = fragment.getString(R.string.label_show_more)
                    } else {
                        binding.descriptionSecondPart.visibility = View.GONE
                        binding.expandableDescription.setExpanded(true, true)
                        binding.readAll.text = fragment.getString(R.string.label_show_less)
                    }
                }
            }
            else -> {
                // ScreeningCriminalAsurintListFragment
                (target as ScreeningCriminalAsurintListFragment).navController()
                    .navigateUp()
            }
        }
    }
}
